/*
 * Wraps one inflated instance of the video_item_grid layout and exposes its eight child views as
 * typed, non-null fields, so callers reach them without their own lookups. Callers get an instance
 * through inflate, which builds the view tree and hands it to bind, or they call bind directly on
 * a tree inflated elsewhere. bind either fills every field or throws, so a constructed object
 * never holds a missing view.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obronia.videoplayer.R;

public final class VideoItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final ImageButton moreOptionsBtn;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final TextView videoSize;

  @NonNull
  public final ImageView videoThumb;

  @NonNull
  public final MaterialCardView videoThumbCard;

  @NonNull
  public final TextView videoTitle;

  private VideoItemGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkedIcon,
      @NonNull ImageButton moreOptionsBtn, @NonNull TextView newTag,
      @NonNull TextView videoDurationText, @NonNull TextView videoSize,
      @NonNull ImageView videoThumb, @NonNull MaterialCardView videoThumbCard,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.moreOptionsBtn = moreOptionsBtn;
    this.newTag = newTag;
    this.videoDurationText = videoDurationText;
    this.videoSize = videoSize;
    this.videoThumb = videoThumb;
    this.videoThumbCard = videoThumbCard;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a given parent only supplies
    // layout params, and attaching is done below with addView.
    View root = inflater.inflate(R.layout.video_item_grid, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Looks up each id in field order, and the first lookup that returns null breaks out of the
    // block with id still holding that view's id, so the exception below names exactly that view.
    // For example, if checked_icon and more_options_btn are found but new_tag is not, the other
    // five ids are never looked up and the message names new_tag.
    missingId: {
      id = R.id.checked_icon;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.more_options_btn;
      ImageButton moreOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsBtn == null) {
        break missingId;
      }

      id = R.id.new_tag;
      TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.video_duration_text;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      id = R.id.video_size;
      TextView videoSize = ViewBindings.findChildViewById(rootView, id);
      if (videoSize == null) {
        break missingId;
      }

      id = R.id.video_thumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      id = R.id.video_thumb_card;
      MaterialCardView videoThumbCard = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbCard == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is cast rather than looked up, so it
      // must itself be a LinearLayout or a ClassCastException is thrown here.
      return new VideoItemGridBinding((LinearLayout) rootView, checkedIcon, moreOptionsBtn, newTag,
          videoDurationText, videoSize, videoThumb, videoThumbCard, videoTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
