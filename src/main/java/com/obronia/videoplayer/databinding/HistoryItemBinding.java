/*
 * Wraps the history_item layout, a LinearLayout row with path and title text views and a thumbnail
 * image view. Both inflate overloads call bind, which resolves the three children once into final
 * fields and throws on the first one missing.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.R;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoPath;

  @NonNull
  public final AppCompatImageView videoThumb;

  @NonNull
  public final TextView videoTitle;

  private HistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView videoPath,
      @NonNull AppCompatImageView videoThumb, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoPath = videoPath;
    this.videoThumb = videoThumb;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent gives only layout params. addView below
    // requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run path, thumb, title. For example, a row missing only video_thumb breaks with id
    // equal to R.id.video_thumb.
    missingId: {
      id = R.id.video_path;
      TextView videoPath = ViewBindings.findChildViewById(rootView, id);
      if (videoPath == null) {
        break missingId;
      }

      id = R.id.video_thumb;
      AppCompatImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // A non-LinearLayout root throws a ClassCastException at this cast.
      return new HistoryItemBinding((LinearLayout) rootView, videoPath, videoThumb, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
