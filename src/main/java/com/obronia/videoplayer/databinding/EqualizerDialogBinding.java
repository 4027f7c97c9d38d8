/*
 * Binds the equalizer_dialog layout, a ScrollView root holding a back button, a header, an enable
 * switch, a band slider container, bass and virtualizer sliders, and preset and reverb chip
 * groups. inflate builds the layout and passes the root to bind. bind looks up the eight children
 * one after another. The first lookup that returns null ends bind with a NullPointerException
 * naming that id, so the constructor runs only when all eight exist. The fields are final, so one
 * binding serves the dialog's whole lifetime.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obronia.videoplayer.R;

public final class EqualizerDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * This holds the container LinearLayout; the binding exposes no fields for any views inside it.
   */
  @NonNull
  public final LinearLayout bandsSliderLyt;

  @NonNull
  public final Slider bassSlider;

  @NonNull
  public final SwitchMaterial equalizerEnableSwitch;

  @NonNull
  public final LinearLayout headerLyt;

  /**
   * presetSelector and reverbSelector are separate ChipGroups, each with its own id and lookup.
   */
  @NonNull
  public final ChipGroup presetSelector;

  @NonNull
  public final ChipGroup reverbSelector;

  @NonNull
  public final Slider virtualizeSlider;

  private EqualizerDialogBinding(@NonNull ScrollView rootView, @NonNull ImageButton backBtn,
      @NonNull LinearLayout bandsSliderLyt, @NonNull Slider bassSlider,
      @NonNull SwitchMaterial equalizerEnableSwitch, @NonNull LinearLayout headerLyt,
      @NonNull ChipGroup presetSelector, @NonNull ChipGroup reverbSelector,
      @NonNull Slider virtualizeSlider) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bandsSliderLyt = bandsSliderLyt;
    this.bassSlider = bassSlider;
    this.equalizerEnableSwitch = equalizerEnableSwitch;
    this.headerLyt = headerLyt;
    this.presetSelector = presetSelector;
    this.reverbSelector = reverbSelector;
    this.virtualizeSlider = virtualizeSlider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EqualizerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EqualizerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the view joins parent below only when attachToParent is
    // true, and a null parent then throws.
    View root = inflater.inflate(R.layout.equalizer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EqualizerDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // The order runs from back_btn to virtualize_slider. For example, with header_lyt missing,
      // the first four lookups succeed, the fifth breaks, and the message names header_lyt.
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bands_slider_lyt;
      LinearLayout bandsSliderLyt = ViewBindings.findChildViewById(rootView, id);
      if (bandsSliderLyt == null) {
        break missingId;
      }

      id = R.id.bass_slider;
      Slider bassSlider = ViewBindings.findChildViewById(rootView, id);
      if (bassSlider == null) {
        break missingId;
      }

      // SwitchMaterial is a distinct type here, so a plain switch under this id would fail the
      // assignment at runtime with ClassCastException.
      id = R.id.equalizer_enable_switch;
      SwitchMaterial equalizerEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (equalizerEnableSwitch == null) {
        break missingId;
      }

      id = R.id.header_lyt;
      LinearLayout headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }

      id = R.id.preset_selector;
      ChipGroup presetSelector = ViewBindings.findChildViewById(rootView, id);
      if (presetSelector == null) {
        break missingId;
      }

      id = R.id.reverb_selector;
      ChipGroup reverbSelector = ViewBindings.findChildViewById(rootView, id);
      if (reverbSelector == null) {
        break missingId;
      }

      // virtualize_slider is checked last, so reaching the return below means all eight views were
      // found.
      id = R.id.virtualize_slider;
      Slider virtualizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (virtualizeSlider == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after every lookup has
      // succeeded.
      return new EqualizerDialogBinding((ScrollView) rootView, backBtn, bandsSliderLyt, bassSlider,
          equalizerEnableSwitch, headerLyt, presetSelector, reverbSelector, virtualizeSlider);
    }
    // The lookup block exits early only by a break, so id here is always the child that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
