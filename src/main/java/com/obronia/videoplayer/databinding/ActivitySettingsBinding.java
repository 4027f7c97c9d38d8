/*
 * Binds the settings screen layout, a LinearLayout root holding a toolbar and a FrameLayout named
 * settings. inflate builds activity_settings and passes the root to bind. bind finds the settings
 * frame and the toolbar by id and reuses the root as settingsLayout. If a lookup returns null,
 * bind names that id in a NullPointerException instead of returning a partly filled binding.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.obronia.videoplayer.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the FrameLayout found under id settings; the binding only holds the reference.
   */
  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout settings,
      @NonNull LinearLayout settingsLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.settings = settings;
    this.settingsLayout = settingsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the attachToParent check below decides alone whether
    // the view joins parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // settings is checked first, so if both settings and toolbar are missing, the error names
      // settings only.
      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // settingsLayout is the root object itself, not a lookup; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout settingsLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot and settingsLayout return the
      // same LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, settings, settingsLayout, toolbar);
    }
    // getResourceName turns the failed id into a full name such as package:id/toolbar for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
