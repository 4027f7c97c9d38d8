/*
 * Binds the playback speed dialog layout, a LinearLayout root holding a speed text field, a seek
 * bar and minus, plus and reset image buttons. inflate loads the layout and passes its root to
 * bind. bind looks up the five children by id and returns a binding, or throws a
 * NullPointerException naming the first id not found.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.R;

/**
 * Only bind creates instances, so each field is non-null in any binding a caller receives.
 */
public final class PlaybackSpeedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText currentPlaySpeed;

  @NonNull
  public final ImageButton speedMinusBtn;

  @NonNull
  public final ImageButton speedPlusBtn;

  @NonNull
  public final ImageButton speedResetBtn;

  @NonNull
  public final AppCompatSeekBar speedSlider;

  private PlaybackSpeedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText currentPlaySpeed, @NonNull ImageButton speedMinusBtn,
      @NonNull ImageButton speedPlusBtn, @NonNull ImageButton speedResetBtn,
      @NonNull AppCompatSeekBar speedSlider) {
    this.rootView = rootView;
    this.currentPlaySpeed = currentPlaySpeed;
    this.speedMinusBtn = speedMinusBtn;
    this.speedPlusBtn = speedPlusBtn;
    this.speedResetBtn = speedResetBtn;
    this.speedSlider = speedSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; the root is
    // attached separately below when asked.
    View root = inflater.inflate(R.layout.playback_speed_dialog, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackSpeedDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in 'id'.
    int id;
    // Each lookup sets id before testing, so on a miss id names that view: if speed_plus_btn is
    // absent, the first two lookups succeed and the reported id is speed_plus_btn.
    missingId: {
      id = R.id.current_play_speed;
      EditText currentPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (currentPlaySpeed == null) {
        break missingId;
      }

      id = R.id.speed_minus_btn;
      ImageButton speedMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedMinusBtn == null) {
        break missingId;
      }

      id = R.id.speed_plus_btn;
      ImageButton speedPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedPlusBtn == null) {
        break missingId;
      }

      id = R.id.speed_reset_btn;
      ImageButton speedResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedResetBtn == null) {
        break missingId;
      }

      id = R.id.speed_slider;
      AppCompatSeekBar speedSlider = ViewBindings.findChildViewById(rootView, id);
      if (speedSlider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PlaybackSpeedDialogBinding((LinearLayout) rootView, currentPlaySpeed,
          speedMinusBtn, speedPlusBtn, speedResetBtn, speedSlider);
    }
    // The message carries a full name, e.g. "com.obronia.videoplayer:id/speed_slider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
