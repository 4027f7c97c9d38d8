/*
 * Binds the network stream dialog layout to typed references for its format chips, DRM spinner,
 * stream and license inputs, and play and download buttons. inflate loads the layout and hands its
 * ScrollView root to bind. bind looks up each required child by id, then either builds the binding
 * or throws, naming the first id it could not find. Callers read the public fields to reach
 * individual views and call getRoot to place the whole dialog.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obronia.videoplayer.R;

/**
 * Instances come only from bind, through the private constructor, so every field below is non-null
 * once a binding exists.
 */
public final class NetworkStreamDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Chip dashChip;

  @NonNull
  public final MaterialButton downloadBtn;

  @NonNull
  public final AppCompatSpinner drmSelector;

  @NonNull
  public final Chip generalChip;

  @NonNull
  public final Chip hlsChip;

  @NonNull
  public final TextInputLayout licenseBox;

  @NonNull
  public final TextInputEditText licenseInput;

  @NonNull
  public final MaterialButton playBtn;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a lookup by id.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final Chip ssChip;

  @NonNull
  public final TextInputLayout streamBox;

  @NonNull
  public final TextInputEditText streamInput;

  private NetworkStreamDialogBinding(@NonNull ScrollView rootView, @NonNull Chip dashChip,
      @NonNull MaterialButton downloadBtn, @NonNull AppCompatSpinner drmSelector,
      @NonNull Chip generalChip, @NonNull Chip hlsChip, @NonNull TextInputLayout licenseBox,
      @NonNull TextInputEditText licenseInput, @NonNull MaterialButton playBtn,
      @NonNull ScrollView rootLayout, @NonNull Chip ssChip, @NonNull TextInputLayout streamBox,
      @NonNull TextInputEditText streamInput) {
    this.rootView = rootView;
    this.dashChip = dashChip;
    this.downloadBtn = downloadBtn;
    this.drmSelector = drmSelector;
    this.generalChip = generalChip;
    this.hlsChip = hlsChip;
    this.licenseBox = licenseBox;
    this.licenseInput = licenseInput;
    this.playBtn = playBtn;
    this.rootLayout = rootLayout;
    this.ssChip = ssChip;
    this.streamBox = streamBox;
    this.streamInput = streamInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkStreamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkStreamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, while
    // passing parent still lets layout parameters be built for it; the root is added by hand
    // afterwards.
    View root = inflater.inflate(R.layout.network_stream_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws; the
    // one-argument inflate passes null with false, so it never calls addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkStreamDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in 'id'.
    int id;
    // Lookups run in field order and stop at the first miss: with dash_chip found but download_btn
    // absent, id holds R.id.download_btn at the break and that is the name reported, even if later
    // views are missing too.
    missingId: {
      id = R.id.dash_chip;
      Chip dashChip = ViewBindings.findChildViewById(rootView, id);
      if (dashChip == null) {
        break missingId;
      }

      id = R.id.download_btn;
      MaterialButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.drm_selector;
      AppCompatSpinner drmSelector = ViewBindings.findChildViewById(rootView, id);
      if (drmSelector == null) {
        break missingId;
      }

      id = R.id.general_chip;
      Chip generalChip = ViewBindings.findChildViewById(rootView, id);
      if (generalChip == null) {
        break missingId;
      }

      id = R.id.hls_chip;
      Chip hlsChip = ViewBindings.findChildViewById(rootView, id);
      if (hlsChip == null) {
        break missingId;
      }

      id = R.id.license_box;
      TextInputLayout licenseBox = ViewBindings.findChildViewById(rootView, id);
      if (licenseBox == null) {
        break missingId;
      }

      id = R.id.license_input;
      TextInputEditText licenseInput = ViewBindings.findChildViewById(rootView, id);
      if (licenseInput == null) {
        break missingId;
      }

      id = R.id.play_btn;
      MaterialButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, or this cast throws ClassCastException before the
      // remaining lookups run.
      ScrollView rootLayout = (ScrollView) rootView;

      id = R.id.ss_chip;
      Chip ssChip = ViewBindings.findChildViewById(rootView, id);
      if (ssChip == null) {
        break missingId;
      }

      id = R.id.stream_box;
      TextInputLayout streamBox = ViewBindings.findChildViewById(rootView, id);
      if (streamBox == null) {
        break missingId;
      }

      id = R.id.stream_input;
      TextInputEditText streamInput = ViewBindings.findChildViewById(rootView, id);
      if (streamInput == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new NetworkStreamDialogBinding((ScrollView) rootView, dashChip, downloadBtn,
          drmSelector, generalChip, hlsChip, licenseBox, licenseInput, playBtn, rootLayout,
          ssChip, streamBox, streamInput);
    }
    // The full name, e.g. "com.obronia.videoplayer:id/dash_chip", is what reaches the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without the expected view surfaces as a NullPointerException, not a null return, so
    // callers get no partly bound dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
