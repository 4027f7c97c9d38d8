/*
 * Binds the yt_overlay layout, whose ConstraintLayout root holds a CircleClipTapView and a
 * SecondsView, and exposes both of these plus the root as fields. inflate creates the tree and
 * calls bind. bind resolves the two child ids and throws, naming the first one that is absent.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.R;
import com.obronia.videoplayer.dtpv.youtube.views.CircleClipTapView;
import com.obronia.videoplayer.dtpv.youtube.views.SecondsView;

public final class YtOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleClipTapView circleClipTapView;

  /**
   * This is the same object as rootView: bind assigns the cast root to both, with no id lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final SecondsView secondsView;

  private YtOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleClipTapView circleClipTapView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull SecondsView secondsView) {
    this.rootView = rootView;
    this.circleClipTapView = circleClipTapView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.secondsView = secondsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only during inflation; attaching happens below, and that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yt_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.circle_clip_tap_view;
      CircleClipTapView circleClipTapView = ViewBindings.findChildViewById(rootView, id);
      if (circleClipTapView == null) {
        break missingId;
      }

      // The cast runs after circle_clip_tap_view is found and before seconds_view is sought, so a
      // root that is not a ConstraintLayout throws ClassCastException before seconds_view is
      // checked.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.seconds_view;
      SecondsView secondsView = ViewBindings.findChildViewById(rootView, id);
      if (secondsView == null) {
        break missingId;
      }

      return new YtOverlayBinding((ConstraintLayout) rootView, circleClipTapView,
          rootConstraintLayout, secondsView);
    }
    // Only the two looked-up ids can reach this point, since the root cast never breaks out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
