/*
 * Binds a layout whose root is the DoubleTapPlayerView itself. bind does no lookups: it checks the
 * root for null and then casts it, and playerView and the root end up as one object.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obronia.videoplayer.R;
import com.obronia.videoplayer.dtpv.DoubleTapPlayerView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final DoubleTapPlayerView rootView;

  @NonNull
  public final DoubleTapPlayerView playerView;

  private ActivityVideoPlayerBinding(@NonNull DoubleTapPlayerView rootView,
      @NonNull DoubleTapPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public DoubleTapPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // A null root stops here; without this check the casts below would pass null through without
    // an error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than DoubleTapPlayerView throws ClassCastException here.
    DoubleTapPlayerView playerView = (DoubleTapPlayerView) rootView;

    // The same object fills both fields, so getRoot() and playerView are always identical.
    return new ActivityVideoPlayerBinding((DoubleTapPlayerView) rootView, playerView);
  }
}
