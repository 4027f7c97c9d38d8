/*
 * Binds the track selector dialog layout: a NestedScrollView root holding a RadioGroup, two
 * LinearLayouts and six MaterialButtons. inflate creates the root and hands it to bind. bind looks
 * up all nine views in order and either throws, naming the first one absent, or passes them to the
 * private constructor. Every field is final and set once, so a holder exists only when every view
 * was found and the root was a NestedScrollView.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obronia.videoplayer.R;

public final class TrackSelectorDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a NestedScrollView, so callers can use scroll methods without a
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout audioButtonsGroup;

  @NonNull
  public final MaterialButton customizeSubtitleBtn;

  @NonNull
  public final MaterialButton disableTrackBtn;

  @NonNull
  public final MaterialButton dismissDialogBtn;

  @NonNull
  public final MaterialButton onlineSubtitlesBtn;

  @NonNull
  public final MaterialButton openTrackBtn;

  @NonNull
  public final MaterialButton stereoModeBtn;

  @NonNull
  public final LinearLayout subtitleButtonsGroup;

  @NonNull
  public final RadioGroup trackGroupLayout;

  /**
   * Private; bind is the only caller and supplies only views it has checked for null.
   */
  private TrackSelectorDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout audioButtonsGroup, @NonNull MaterialButton customizeSubtitleBtn,
      @NonNull MaterialButton disableTrackBtn, @NonNull MaterialButton dismissDialogBtn,
      @NonNull MaterialButton onlineSubtitlesBtn, @NonNull MaterialButton openTrackBtn,
      @NonNull MaterialButton stereoModeBtn, @NonNull LinearLayout subtitleButtonsGroup,
      @NonNull RadioGroup trackGroupLayout) {
    this.rootView = rootView;
    this.audioButtonsGroup = audioButtonsGroup;
    this.customizeSubtitleBtn = customizeSubtitleBtn;
    this.disableTrackBtn = disableTrackBtn;
    this.dismissDialogBtn = dismissDialogBtn;
    this.onlineSubtitlesBtn = onlineSubtitlesBtn;
    this.openTrackBtn = openTrackBtn;
    this.stereoModeBtn = stereoModeBtn;
    this.subtitleButtonsGroup = subtitleButtonsGroup;
    this.trackGroupLayout = trackGroupLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the NestedScrollView rather than the
    // parent, which is the root bind expects. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.track_selector_dialog, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackSelectorDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break happens it holds the id that failed.
    int id;
    // Any null lookup breaks past the return to the throw. Lookups follow field order, so the
    // reported id is the first one absent. Example: if the six earlier views are found but
    // subtitle_buttons_group is not, id holds R.id.subtitle_buttons_group and track_group_layout
    // is never searched.
    missingId: {
      id = R.id.audio_buttons_group;
      // findChildViewById returns an unchecked generic type, so a view with this id but a
      // different class throws ClassCastException at this assignment rather than returning null.
      LinearLayout audioButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioButtonsGroup == null) {
        break missingId;
      }

      id = R.id.customize_subtitle_btn;
      MaterialButton customizeSubtitleBtn = ViewBindings.findChildViewById(rootView, id);
      if (customizeSubtitleBtn == null) {
        break missingId;
      }

      id = R.id.disable_track_btn;
      MaterialButton disableTrackBtn = ViewBindings.findChildViewById(rootView, id);
      if (disableTrackBtn == null) {
        break missingId;
      }

      id = R.id.dismiss_dialog_btn;
      MaterialButton dismissDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissDialogBtn == null) {
        break missingId;
      }

      id = R.id.online_subtitles_btn;
      MaterialButton onlineSubtitlesBtn = ViewBindings.findChildViewById(rootView, id);
      if (onlineSubtitlesBtn == null) {
        break missingId;
      }

      id = R.id.open_track_btn;
      MaterialButton openTrackBtn = ViewBindings.findChildViewById(rootView, id);
      if (openTrackBtn == null) {
        break missingId;
      }

      id = R.id.stereo_mode_btn;
      MaterialButton stereoModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (stereoModeBtn == null) {
        break missingId;
      }

      id = R.id.subtitle_buttons_group;
      LinearLayout subtitleButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (subtitleButtonsGroup == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all nine views are non-null.
      id = R.id.track_group_layout;
      RadioGroup trackGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackGroupLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new TrackSelectorDialogBinding((NestedScrollView) rootView, audioButtonsGroup,
          customizeSubtitleBtn, disableTrackBtn, dismissDialogBtn, onlineSubtitlesBtn, openTrackBtn,
          stereoModeBtn, subtitleButtonsGroup, trackGroupLayout);
    }
    // getResourceName gives the readable package:type/entry form of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
