/*
 * Wraps the nav_rail_header layout, whose root is a FrameLayout with no child fields, so the
 * binding only gives typed access to that root.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obronia.videoplayer.R;

public final class NavRailHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NavRailHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavRailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavRailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent gives only layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.nav_rail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavRailHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, bind only checks the root for null and names the parameter in
    // the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws a ClassCastException here.
    return new NavRailHeaderBinding((FrameLayout) rootView);
  }
}
