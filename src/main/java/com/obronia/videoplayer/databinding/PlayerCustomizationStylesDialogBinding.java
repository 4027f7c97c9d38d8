/*
 * Wraps the player_customization_styles_dialog layout, whose root is a LinearLayout, and holds
 * direct references to its three color views. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each required child by ID and only then creates the instance. bind
 * can also be called on a tree that was inflated some other way. A missing child makes bind throw
 * rather than return a partly filled binding.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.R;

public final class PlayerCustomizationStylesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View controlsColorView;

  @NonNull
  public final View frameColorView;

  @NonNull
  public final View seekbarColorView;

  private PlayerCustomizationStylesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View controlsColorView, @NonNull View frameColorView,
      @NonNull View seekbarColorView) {
    this.rootView = rootView;
    this.controlsColorView = controlsColorView;
    this.frameColorView = frameColorView;
    this.seekbarColorView = seekbarColorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCustomizationStylesDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container
    // and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCustomizationStylesDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it, and attaching is
    // done separately below. So parent must not be null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.player_customization_styles_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCustomizationStylesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the ID of the first
      // view not found. The lookup order therefore decides which ID is reported when several views
      // are absent.
      id = R.id.controls_color_view;
      View controlsColorView = ViewBindings.findChildViewById(rootView, id);
      if (controlsColorView == null) {
        break missingId;
      }

      id = R.id.frame_color_view;
      View frameColorView = ViewBindings.findChildViewById(rootView, id);
      if (frameColorView == null) {
        break missingId;
      }

      id = R.id.seekbar_color_view;
      View seekbarColorView = ViewBindings.findChildViewById(rootView, id);
      if (seekbarColorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new PlayerCustomizationStylesDialogBinding((LinearLayout) rootView,
          controlsColorView, frameColorView, seekbarColorView);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
