/*
 * Binds the download_item row layout: a ConstraintLayout root with a thumbnail, a title, a size or
 * status text, and play/pause and delete buttons. inflate builds the layout and passes the root to
 * bind. bind looks up the five children in a fixed order and builds the binding only once every
 * one is found. Any absent view stops bind at that point, and it throws a NullPointerException
 * naming just that id.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obronia.videoplayer.R;

public final class DownloadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five child fields are final and set once in the constructor, so a binding keeps the views
   * it found at bind time.
   */
  @NonNull
  public final ImageButton downloadDeleteBtn;

  @NonNull
  public final ImageButton downloadPlayPauseBtn;

  @NonNull
  public final TextView downloadSizeStatus;

  /**
   * The thumbnail is a ShapeableImageView, so callers get its shape-related methods without
   * casting.
   */
  @NonNull
  public final ShapeableImageView downloadThumb;

  @NonNull
  public final TextView downloadTitle;

  private DownloadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton downloadDeleteBtn, @NonNull ImageButton downloadPlayPauseBtn,
      @NonNull TextView downloadSizeStatus, @NonNull ShapeableImageView downloadThumb,
      @NonNull TextView downloadTitle) {
    this.rootView = rootView;
    this.downloadDeleteBtn = downloadDeleteBtn;
    this.downloadPlayPauseBtn = downloadPlayPauseBtn;
    this.downloadSizeStatus = downloadSizeStatus;
    this.downloadThumb = downloadThumb;
    this.downloadTitle = downloadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // The lookup order decides which id the error reports. For example, if download_thumb and
      // download_title are both missing, the three earlier lookups succeed and the message names
      // download_thumb only.
      id = R.id.download_delete_btn;
      ImageButton downloadDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadDeleteBtn == null) {
        break missingId;
      }

      id = R.id.download_play_pause_btn;
      ImageButton downloadPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.download_size_status;
      TextView downloadSizeStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadSizeStatus == null) {
        break missingId;
      }

      id = R.id.download_thumb;
      ShapeableImageView downloadThumb = ViewBindings.findChildViewById(rootView, id);
      if (downloadThumb == null) {
        break missingId;
      }

      // download_title is the last check, so reaching the return below means all five children
      // were found.
      id = R.id.download_title;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has passed.
      return new DownloadItemBinding((ConstraintLayout) rootView, downloadDeleteBtn,
          downloadPlayPauseBtn, downloadSizeStatus, downloadThumb, downloadTitle);
    }
    // id holds whichever child failed, so the message ends with a name like
    // package:id/download_size_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
