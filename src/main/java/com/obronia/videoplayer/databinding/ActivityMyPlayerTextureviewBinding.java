/*
 * Binds the activity_my_player_textureview layout to the same seven fields as the player screen
 * binding, checking them in the same order. inflate builds the layout, and bind resolves each
 * child by id under the root, so callers receive typed references instead of calling findViewById
 * themselves. The playlist child becomes its own nested PlaylistViewBinding. parentView and the
 * root are one RelativeLayout object. If any lookup returns null, bind stops at once and reports
 * that single id through a NullPointerException.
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

public final class ActivityMyPlayerTextureviewBinding implements ViewBinding {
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
   * This holds the nested binding of the included playlist layout; the bare View is not kept.
   */
  @NonNull
  public final PlaylistViewBinding playlistRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout volumeLayout;

  private ActivityMyPlayerTextureviewBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityMyPlayerTextureviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from its own XML until something later
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlayerTextureviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater never attaches the view itself; adding it
    // below keeps attachment under this method's flag.
    View root = inflater.inflate(R.layout.activity_my_player_textureview, parent, false);
    // When attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlayerTextureviewBinding bind(@NonNull View rootView) {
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

      // parentView shares the root object. A root of any type other than RelativeLayout fails here
      // with ClassCastException, after audio_track_layout and audio_track_recycler have already
      // been checked.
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
      // The playlist view is bound right after it is found, so anything its own bind throws
      // surfaces before progress_bar is checked.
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

      return new ActivityMyPlayerTextureviewBinding((RelativeLayout) rootView, audioTrackLayout,
          audioTrackRecycler, parentView, playerView, binding_playlistRecycler, progressBar,
          volumeLayout);
    }
    // id still holds the id that failed, since every assignment comes before its lookup. For
    // example, if only volume_layout is absent, the message names volume_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
