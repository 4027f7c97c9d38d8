/*
 * Keeps direct references to the player screen's views so callers avoid repeated id lookups. Both
 * inflate overloads build the activity_my_player layout and pass its root to bind. bind looks up
 * each required child by id, wraps the playlist child in its own nested binding, and throws a
 * NullPointerException naming the first id it cannot find. parentView is not looked up at all; it
 * is the root itself. Every field is final and set once in the private constructor, so a binding
 * never changes after bind returns.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.R;
import com.obronia.videoplayer.dtpv.DoubleTapPlayerView;

public final class ActivityMyPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioTrackLayout;

  @NonNull
  public final RecyclerView audioTrackRecycler;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final DoubleTapPlayerView playerView;

  /**
   * This is a nested binding, not a raw view, so callers reach the playlist layout's own children
   * through its fields.
   */
  @NonNull
  public final PlaylistViewBinding playlistRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout volumeLayout;

  private ActivityMyPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioTrackLayout, @NonNull RecyclerView audioTrackRecycler,
      @NonNull RelativeLayout parentView, @NonNull DoubleTapPlayerView playerView,
      @NonNull PlaylistViewBinding playlistRecycler, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout volumeLayout) {
    this.rootView = rootView;
    this.audioTrackLayout = audioTrackLayout;
    this.audioTrackRecycler = audioTrackRecycler;
    this.parentView = parentView;
    this.playerView = playerView;
    this.playlistRecycler = playlistRecycler;
    this.progressBar = progressBar;
    this.volumeLayout = volumeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view; the view is added below only when asked.
    View root = inflater.inflate(R.layout.activity_my_player, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlayerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.audio_track_layout;
      LinearLayout audioTrackLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackLayout == null) {
        break missingId;
      }

      id = R.id.audio_track_recycler;
      RecyclerView audioTrackRecycler = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackRecycler == null) {
        break missingId;
      }

      // The root is reused as parentView rather than found by id, so this cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.player_view;
      DoubleTapPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playlist_recycler;
      View playlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecycler == null) {
        break missingId;
      }
      // The playlist child is bound as a layout of its own here, before progress_bar and
      // volume_layout are checked.
      PlaylistViewBinding binding_playlistRecycler = PlaylistViewBinding.bind(playlistRecycler);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      return new ActivityMyPlayerBinding((RelativeLayout) rootView, audioTrackLayout,
          audioTrackRecycler, parentView, playerView, binding_playlistRecycler, progressBar,
          volumeLayout);
    }
    // This is reached only through a break. For example, a missing player_view leaves id at
    // R.id.player_view, and the message ends with a name of the form package:id/player_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
