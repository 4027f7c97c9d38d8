/*
 * Binds the player control layout by resolving thirty child views by id into public final fields,
 * so callers reach each bar, time bar, text and button through one object. Control runs from
 * inflate to bind to the private constructor, and bind can also be called on a tree that was
 * inflated elsewhere. Binding is all-or-nothing: the first id that is not found aborts with an
 * exception naming it, so an existing binding has every field non-null. The root is kept privately
 * and returned by getRoot as a RelativeLayout.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obronia.videoplayer.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  /**
   * The root is held apart from the child fields because the id lookups in bind search beneath it,
   * so it is the one view not obtained by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so a binding stays tied to the
   * single view tree it was built from; binding a new tree means calling bind again.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageButton audioTrackBtn;

  @NonNull
  public final LinearLayout bottomControlsBar;

  @NonNull
  public final ImageButton exoAspectRatio;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final FloatingActionButton exoEqualizer;

  @NonNull
  public final FloatingActionButton exoMuteAudio;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoOpenVideo;

  @NonNull
  public final FloatingActionButton exoPlayBackground;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  /**
   * The field is typed as media3's DefaultTimeBar, so the layout must declare that class or a
   * subclass under exo_progress, or bind fails with a ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout featureBtnBar;

  @NonNull
  public final ImageButton lockControlsBtn;

  @NonNull
  public final FloatingActionButton moreFeatureBtn;

  @NonNull
  public final ImageButton pipBtn;

  @NonNull
  public final FloatingActionButton playbackSpeedBtn;

  @NonNull
  public final MaterialToolbar playerToolbar;

  @NonNull
  public final TextView rendererModeBtn;

  @NonNull
  public final FloatingActionButton repeatBtn;

  @NonNull
  public final FloatingActionButton rotateBtn;

  @NonNull
  public final FloatingActionButton shuffleBtn;

  @NonNull
  public final FloatingActionButton sleepTimerBtn;

  @NonNull
  public final TextView sleepTimerText;

  @NonNull
  public final ImageButton subTrackBtn;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView videoTitleView;

  @NonNull
  public final ImageButton videoTrackBtn;

  /**
   * The constructor is private, so bind is the only way to create an instance, which keeps the
   * guarantee that no argument is null. It stores each view without further checks.
   */
  private ExoPlayerControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ImageButton audioTrackBtn,
      @NonNull LinearLayout bottomControlsBar, @NonNull ImageButton exoAspectRatio,
      @NonNull TextView exoDuration, @NonNull FloatingActionButton exoEqualizer,
      @NonNull FloatingActionButton exoMuteAudio, @NonNull ImageButton exoNext,
      @NonNull ImageButton exoOpenVideo, @NonNull FloatingActionButton exoPlayBackground,
      @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition,
      @NonNull ImageButton exoPrev, @NonNull DefaultTimeBar exoProgress,
      @NonNull LinearLayout featureBtnBar, @NonNull ImageButton lockControlsBtn,
      @NonNull FloatingActionButton moreFeatureBtn, @NonNull ImageButton pipBtn,
      @NonNull FloatingActionButton playbackSpeedBtn, @NonNull MaterialToolbar playerToolbar,
      @NonNull TextView rendererModeBtn, @NonNull FloatingActionButton repeatBtn,
      @NonNull FloatingActionButton rotateBtn, @NonNull FloatingActionButton shuffleBtn,
      @NonNull FloatingActionButton sleepTimerBtn, @NonNull TextView sleepTimerText,
      @NonNull ImageButton subTrackBtn, @NonNull LinearLayout topBar,
      @NonNull TextView videoTitleView, @NonNull ImageButton videoTrackBtn) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.audioTrackBtn = audioTrackBtn;
    this.bottomControlsBar = bottomControlsBar;
    this.exoAspectRatio = exoAspectRatio;
    this.exoDuration = exoDuration;
    this.exoEqualizer = exoEqualizer;
    this.exoMuteAudio = exoMuteAudio;
    this.exoNext = exoNext;
    this.exoOpenVideo = exoOpenVideo;
    this.exoPlayBackground = exoPlayBackground;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.featureBtnBar = featureBtnBar;
    this.lockControlsBtn = lockControlsBtn;
    this.moreFeatureBtn = moreFeatureBtn;
    this.pipBtn = pipBtn;
    this.playbackSpeedBtn = playbackSpeedBtn;
    this.playerToolbar = playerToolbar;
    this.rendererModeBtn = rendererModeBtn;
    this.repeatBtn = repeatBtn;
    this.rotateBtn = rotateBtn;
    this.shuffleBtn = shuffleBtn;
    this.sleepTimerBtn = sleepTimerBtn;
    this.sleepTimerText = sleepTimerText;
    this.subTrackBtn = subTrackBtn;
    this.topBar = topBar;
    this.videoTitleView = videoTitleView;
    this.videoTrackBtn = videoTrackBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a container and is not
    // attached anywhere; the caller must add it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the inflated view itself rather than
    // parent. Attaching is done separately below so that bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block turns each failed lookup into a jump past the return. A single error path
    // after the block therefore serves all thirty views, and the code can only fall out of the
    // block through a break.
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById is generically typed, so a view that has this id but is not a
      // LinearLayout fails here with a ClassCastException rather than producing the missing-id
      // message.
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under the root has this id. Breaking leaves id set to
      // R.id.ad_layout for the error message.
      if (adLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and that order decides which id is reported when several are
      // absent. For example, if both audio_track_btn and top_bar are missing, only audio_track_btn
      // is named.
      id = R.id.audio_track_btn;
      ImageButton audioTrackBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackBtn == null) {
        break missingId;
      }

      id = R.id.bottom_controls_bar;
      LinearLayout bottomControlsBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsBar == null) {
        break missingId;
      }

      id = R.id.exo_aspect_ratio;
      ImageButton exoAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (exoAspectRatio == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_equalizer;
      FloatingActionButton exoEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (exoEqualizer == null) {
        break missingId;
      }

      id = R.id.exo_mute_audio;
      FloatingActionButton exoMuteAudio = ViewBindings.findChildViewById(rootView, id);
      if (exoMuteAudio == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_open_video;
      ImageButton exoOpenVideo = ViewBindings.findChildViewById(rootView, id);
      if (exoOpenVideo == null) {
        break missingId;
      }

      id = R.id.exo_play_background;
      FloatingActionButton exoPlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayBackground == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.feature_btn_bar;
      LinearLayout featureBtnBar = ViewBindings.findChildViewById(rootView, id);
      if (featureBtnBar == null) {
        break missingId;
      }

      id = R.id.lock_controls_btn;
      ImageButton lockControlsBtn = ViewBindings.findChildViewById(rootView, id);
      if (lockControlsBtn == null) {
        break missingId;
      }

      id = R.id.more_feature_btn;
      FloatingActionButton moreFeatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreFeatureBtn == null) {
        break missingId;
      }

      id = R.id.pip_btn;
      ImageButton pipBtn = ViewBindings.findChildViewById(rootView, id);
      if (pipBtn == null) {
        break missingId;
      }

      id = R.id.playback_speed_btn;
      FloatingActionButton playbackSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedBtn == null) {
        break missingId;
      }

      id = R.id.player_toolbar;
      // MaterialToolbar comes from the Material Components library, so the layout must use that
      // class or a subclass for this typed lookup to succeed.
      MaterialToolbar playerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (playerToolbar == null) {
        break missingId;
      }

      id = R.id.renderer_mode_btn;
      // rendererModeBtn is bound as a TextView, so any view class extending TextView in the layout
      // satisfies the cast.
      TextView rendererModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rendererModeBtn == null) {
        break missingId;
      }

      id = R.id.repeat_btn;
      FloatingActionButton repeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (repeatBtn == null) {
        break missingId;
      }

      id = R.id.rotate_btn;
      FloatingActionButton rotateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rotateBtn == null) {
        break missingId;
      }

      id = R.id.shuffle_btn;
      FloatingActionButton shuffleBtn = ViewBindings.findChildViewById(rootView, id);
      if (shuffleBtn == null) {
        break missingId;
      }

      id = R.id.sleep_timer_btn;
      FloatingActionButton sleepTimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerBtn == null) {
        break missingId;
      }

      id = R.id.sleep_timer_text;
      TextView sleepTimerText = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerText == null) {
        break missingId;
      }

      id = R.id.sub_track_btn;
      ImageButton subTrackBtn = ViewBindings.findChildViewById(rootView, id);
      if (subTrackBtn == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.video_title_view;
      TextView videoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleView == null) {
        break missingId;
      }

      id = R.id.video_track_btn;
      ImageButton videoTrackBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackBtn == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of another class fails
      // with a ClassCastException here, after all thirty lookups.
      return new ExoPlayerControlViewBinding((RelativeLayout) rootView, adLayout, audioTrackBtn,
          bottomControlsBar, exoAspectRatio, exoDuration, exoEqualizer, exoMuteAudio, exoNext,
          exoOpenVideo, exoPlayBackground, exoPlayPause, exoPosition, exoPrev, exoProgress,
          featureBtnBar, lockControlsBtn, moreFeatureBtn, pipBtn, playbackSpeedBtn, playerToolbar,
          rendererModeBtn, repeatBtn, rotateBtn, shuffleBtn, sleepTimerBtn, sleepTimerText,
          subTrackBtn, topBar, videoTitleView, videoTrackBtn);
    }
    // This line is reached only through a break, so id holds the last id tried, which is the first
    // one missing. getResourceName renders it as package:type/entry; for example, a missing
    // sleep_timer_text gives a message ending in :id/sleep_timer_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind need no null check, and a broken
    // layout fails at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
