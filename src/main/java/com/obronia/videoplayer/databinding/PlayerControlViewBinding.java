/*
 * Binds the player control layout to typed references for its control bars, playback buttons, time
 * labels, DefaultTimeBar, loading spinner and title. Unlike the dialog bindings, inflate places
 * the layout's views straight into the given parent and then binds against that parent, so the
 * parent itself becomes the root and no root cast is made. bind searches under whatever view it is
 * given for twenty-seven required ids in a fixed order. It either returns a binding holding all of
 * them or throws a NullPointerException naming the first id not found.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.R;

/**
 * Instances exist only through bind and the private constructor, so all twenty-seven view fields
 * are non-null in a returned binding.
 */
public final class PlayerControlViewBinding implements ViewBinding {
  /**
   * A plain View, not a specific layout type: after inflate it is the caller's parent, and bind
   * accepts any view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout exoBasicControls;

  @NonNull
  public final FrameLayout exoBottomBar;

  @NonNull
  public final LinearLayout exoCenterControls;

  @NonNull
  public final FrameLayout exoControlsBackground;

  @NonNull
  public final ImageButton exoCrop;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final LinearLayout exoExtraControls;

  @NonNull
  public final HorizontalScrollView exoExtraControlsScrollView;

  @NonNull
  public final Button exoFfwdWithAmount;

  @NonNull
  public final LinearLayout exoMinimalControls;

  @NonNull
  public final ImageButton exoMinimalFullscreen;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoOverflowHide;

  @NonNull
  public final ImageButton exoOverflowShow;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRepeatToggle;

  @NonNull
  public final Button exoRewWithAmount;

  @NonNull
  public final ImageButton exoSettings;

  @NonNull
  public final ImageButton exoShuffle;

  @NonNull
  public final ImageButton exoSubtitle;

  @NonNull
  public final LinearLayout exoTime;

  @NonNull
  public final ImageButton exoVr;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView videoTitle;

  private PlayerControlViewBinding(@NonNull View rootView,
      @NonNull LinearLayout exoBasicControls, @NonNull FrameLayout exoBottomBar,
      @NonNull LinearLayout exoCenterControls, @NonNull FrameLayout exoControlsBackground,
      @NonNull ImageButton exoCrop, @NonNull TextView exoDuration,
      @NonNull LinearLayout exoExtraControls,
      @NonNull HorizontalScrollView exoExtraControlsScrollView, @NonNull Button exoFfwdWithAmount,
      @NonNull LinearLayout exoMinimalControls, @NonNull ImageButton exoMinimalFullscreen,
      @NonNull ImageButton exoNext, @NonNull ImageButton exoOverflowHide,
      @NonNull ImageButton exoOverflowShow, @NonNull ImageButton exoPlayPause,
      @NonNull TextView exoPosition, @NonNull ImageButton exoPrev,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRepeatToggle,
      @NonNull Button exoRewWithAmount, @NonNull ImageButton exoSettings,
      @NonNull ImageButton exoShuffle, @NonNull ImageButton exoSubtitle,
      @NonNull LinearLayout exoTime, @NonNull ImageButton exoVr, @NonNull ProgressBar loading,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoCrop = exoCrop;
    this.exoDuration = exoDuration;
    this.exoExtraControls = exoExtraControls;
    this.exoExtraControlsScrollView = exoExtraControlsScrollView;
    this.exoFfwdWithAmount = exoFfwdWithAmount;
    this.exoMinimalControls = exoMinimalControls;
    this.exoMinimalFullscreen = exoMinimalFullscreen;
    this.exoNext = exoNext;
    this.exoOverflowHide = exoOverflowHide;
    this.exoOverflowShow = exoOverflowShow;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoRewWithAmount = exoRewWithAmount;
    this.exoSettings = exoSettings;
    this.exoShuffle = exoShuffle;
    this.exoSubtitle = exoSubtitle;
    this.exoTime = exoTime;
    this.exoVr = exoVr;
    this.loading = loading;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding came from inflate, this is the parent passed there, not a view of the
    // layout's own.
    return rootView;
  }

  @NonNull
  public static PlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated non-null, but a null still gets an explicit NullPointerException with
    // the message "parent" before any inflation; there is no parentless form because the layout's
    // views are added into parent and then found there.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views join parent's children
    // and the returned view is not needed.
    inflater.inflate(R.layout.player_control_view, parent);
    // Binding against parent means the lookups search all of parent, so a view it already held
    // under one of these ids can be picked up instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static PlayerControlViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in 'id'.
    int id;
    // Lookups run in field order, so with several views missing only the earliest is reported: if
    // exo_next and exo_vr are both absent, the break comes at exo_next with id holding
    // R.id.exo_next, and exo_vr is never checked.
    missingId: {
      id = R.id.exo_basic_controls;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException here instead of the missing-view error; the same
      // holds for each lookup below.
      LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, id);
      if (exoBasicControls == null) {
        break missingId;
      }

      id = R.id.exo_bottom_bar;
      FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_center_controls;
      LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      FrameLayout exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_crop;
      ImageButton exoCrop = ViewBindings.findChildViewById(rootView, id);
      if (exoCrop == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls;
      LinearLayout exoExtraControls = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControls == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls_scroll_view;
      HorizontalScrollView exoExtraControlsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControlsScrollView == null) {
        break missingId;
      }

      id = R.id.exo_ffwd_with_amount;
      // exo_ffwd_with_amount and exo_rew_with_amount are typed as Button, not ImageButton like the
      // other controls, so the layout must place Button views or subclasses there; an ImageButton
      // would fail the cast.
      Button exoFfwdWithAmount = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwdWithAmount == null) {
        break missingId;
      }

      id = R.id.exo_minimal_controls;
      LinearLayout exoMinimalControls = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalControls == null) {
        break missingId;
      }

      id = R.id.exo_minimal_fullscreen;
      ImageButton exoMinimalFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_overflow_hide;
      ImageButton exoOverflowHide = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowHide == null) {
        break missingId;
      }

      id = R.id.exo_overflow_show;
      ImageButton exoOverflowShow = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowShow == null) {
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
      // DefaultTimeBar comes from media3; whatever the layout puts under exo_progress must be that
      // class or a subclass.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_rew_with_amount;
      Button exoRewWithAmount = ViewBindings.findChildViewById(rootView, id);
      if (exoRewWithAmount == null) {
        break missingId;
      }

      id = R.id.exo_settings;
      ImageButton exoSettings = ViewBindings.findChildViewById(rootView, id);
      if (exoSettings == null) {
        break missingId;
      }

      id = R.id.exo_shuffle;
      ImageButton exoShuffle = ViewBindings.findChildViewById(rootView, id);
      if (exoShuffle == null) {
        break missingId;
      }

      id = R.id.exo_subtitle;
      ImageButton exoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      id = R.id.exo_vr;
      ImageButton exoVr = ViewBindings.findChildViewById(rootView, id);
      if (exoVr == null) {
        break missingId;
      }

      // loading and video_title are the last two lookups, so they are only reached after every
      // exo_ id has been found.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // rootView is stored as given, uncast, so bind works for any view holding these ids, and
      // getRoot returns that same view.
      return new PlayerControlViewBinding(rootView, exoBasicControls, exoBottomBar,
          exoCenterControls, exoControlsBackground, exoCrop, exoDuration, exoExtraControls,
          exoExtraControlsScrollView, exoFfwdWithAmount, exoMinimalControls, exoMinimalFullscreen,
          exoNext, exoOverflowHide, exoOverflowShow, exoPlayPause, exoPosition, exoPrev,
          exoProgress, exoRepeatToggle, exoRewWithAmount, exoSettings, exoShuffle, exoSubtitle,
          exoTime, exoVr, loading, videoTitle);
    }
    // The name comes out in full, e.g. "com.obronia.videoplayer:id/exo_play_pause".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never receives one with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
