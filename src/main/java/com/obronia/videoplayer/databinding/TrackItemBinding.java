/*
 * Wraps a track item layout whose root is a single RadioButton. The same button is stored both as
 * the root and as trackRadioBtn, so either reference reaches the one view. bind only null-checks
 * and casts the root, because there are no child views to look up.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obronia.videoplayer.R;

public final class TrackItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Same object as rootView, filled by bind from one cast.
   */
  @NonNull
  public final RadioButton trackRadioBtn;

  private TrackItemBinding(@NonNull RadioButton rootView, @NonNull RadioButton trackRadioBtn) {
    this.rootView = rootView;
    this.trackRadioBtn = trackRadioBtn;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the button gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the RadioButton itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.track_item, parent, false);
    // Attaching here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackItemBinding bind(@NonNull View rootView) {
    // Null fails with an exception naming the parameter, before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button itself, so no id lookup is made. A root of another type throws
    // ClassCastException here.
    RadioButton trackRadioBtn = (RadioButton) rootView;

    return new TrackItemBinding((RadioButton) rootView, trackRadioBtn);
  }
}
