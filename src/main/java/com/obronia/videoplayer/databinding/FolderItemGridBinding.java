/*
 * Wraps the folder_item_grid layout, whose root is a LinearLayout, and holds its thumbnail image
 * view and two text views as final fields. Both inflate overloads end in bind, and callers with an
 * existing view can call bind directly. bind finds each child by id once, so later code reads the
 * fields without searching the view tree again.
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

public final class FolderItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView folderThumb;

  @NonNull
  public final TextView folderTitle;

  @NonNull
  public final TextView folderVideoCount;

  private FolderItemGridBinding(@NonNull LinearLayout rootView,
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
  public static FolderItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params. addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.folder_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItemGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first missing view.
    // For example, a row with folder_thumb but no folder_title breaks with id equal to
    // R.id.folder_title.
    missingId: {
      id = R.id.folder_thumb;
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

      // The cast requires the root passed in to be a LinearLayout; any other view type fails here
      // with a ClassCastException.
      return new FolderItemGridBinding((LinearLayout) rootView, folderThumb, folderTitle,
          folderVideoCount);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
