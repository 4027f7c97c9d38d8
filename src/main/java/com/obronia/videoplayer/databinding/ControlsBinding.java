/*
 * Binds the controls layout, whose root is a HorizontalScrollView holding a LinearLayout of
 * controls. inflate builds the layout, and bind finds the controls child by id, then reuses the
 * root as controlsScrollView. getRoot and controlsScrollView therefore return the same view. A
 * failed lookup ends in a NullPointerException naming the controls id.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.R;

public final class ControlsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * This holds the LinearLayout found under id controls inside the scroll view.
   */
  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final HorizontalScrollView controlsScrollView;

  private ControlsBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout controls,
      @NonNull HorizontalScrollView controlsScrollView) {
    this.rootView = rootView;
    this.controls = controls;
    this.controlsScrollView = controlsScrollView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and addView below attaches it only when attachToParent is
    // true and parent is non-null.
    View root = inflater.inflate(R.layout.controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // This is the only lookup, so any failure message from this bind always names controls.
      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      // The root doubles as controlsScrollView; a root of another type throws ClassCastException
      // here.
      HorizontalScrollView controlsScrollView = (HorizontalScrollView) rootView;

      // The same scroll view object fills both rootView and controlsScrollView.
      return new ControlsBinding((HorizontalScrollView) rootView, controls, controlsScrollView);
    }
    // The block is left only by the break above, so id here always equals R.id.controls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
