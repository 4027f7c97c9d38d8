/*
 * Wraps the sleep_timer_dialog layout: a LinearLayout with a back button, hours and minutes
 * NumberPickers, and start and stop MaterialButtons. inflate creates the tree, and bind resolves
 * each of these five children by ID, in alphabetical field order, before creating the binding.
 * rootLayout is the root view itself rather than a looked-up child, so it and getRoot return the
 * same object. The pickers and buttons are only exposed here; any ranges or listeners must be set
 * by whoever holds the binding.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obronia.videoplayer.R;

public final class SleepTimerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final NumberPicker hoursPicker;

  @NonNull
  public final NumberPicker minutesPicker;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton startTimerBtn;

  @NonNull
  public final MaterialButton stopTimerBtn;

  private SleepTimerDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull NumberPicker hoursPicker, @NonNull NumberPicker minutesPicker,
      @NonNull LinearLayout rootLayout, @NonNull MaterialButton startTimerBtn,
      @NonNull MaterialButton stopTimerBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
    this.rootLayout = rootLayout;
    this.startTimerBtn = startTimerBtn;
    this.stopTimerBtn = stopTimerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepTimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepTimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout's root rather than the parent.
    // addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sleep_timer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepTimerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Both pickers are required, and a layout missing either one stops binding before the
      // buttons are looked up.
      id = R.id.hours_picker;
      NumberPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursPicker == null) {
        break missingId;
      }

      id = R.id.minutes_picker;
      NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      // Assigned between lookups without changing id, so a failure at the start or stop button
      // still reports that button's ID. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.start_timer_btn;
      MaterialButton startTimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTimerBtn == null) {
        break missingId;
      }

      id = R.id.stop_timer_btn;
      MaterialButton stopTimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopTimerBtn == null) {
        break missingId;
      }

      return new SleepTimerDialogBinding((LinearLayout) rootView, backBtn, hoursPicker,
          minutesPicker, rootLayout, startTimerBtn, stopTimerBtn);
    }
    // The stored ID is converted to its resource name for the exception text, so the message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
