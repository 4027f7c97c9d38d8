/*
 * Binds a list row whose root is a LinearLayout holding a thumbnail image and two text views for a
 * folder's title and video count. Both inflate overloads end in bind, which looks up the three
 * children by id and builds the binding only if all are found; otherwise it throws, naming the
 * first absent id.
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

public final class FolderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView folderThumb;

  @NonNull
  public final TextView folderTitle;

  @NonNull
  public final TextView folderVideoCount;

  private FolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView folderThumb, @NonNull TextView folderTitle,
      @NonNull TextView folderVideoCount) {
    this.rootView = rootView;
    this.folderThumb = folderThumb;
    this.folderTitle = folderTitle;
    this.folderVideoCount = folderVideoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding to it happens below, only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.folder_thumb;
      // The typed lookup requires an AppCompatImageView or a subclass under folder_thumb; any
      // other class fails with a ClassCastException.
      AppCompatImageView folderThumb = ViewBindings.findChildViewById(rootView, id);
      if (folderThumb == null) {
        break missingId;
      }

      id = R.id.folder_title;
      TextView folderTitle = ViewBindings.findChildViewById(rootView, id);
      if (folderTitle == null) {
        break missingId;
      }

      id = R.id.folder_video_count;
      TextView folderVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (folderVideoCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a wrong root
      // class surfaces here.
      return new FolderItemBinding((LinearLayout) rootView, folderThumb, folderTitle,
          folderVideoCount);
    }
    // id still holds the lookup that failed. For example, if folder_thumb is found but
    // folder_title is absent, the message names the folder_title id and folder_video_count is
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
