/*
 * Binds the video item layout: a LinearLayout root holding nine typed views, including a thumbnail
 * inside a card, text fields, a checkbox, a checked icon and an options button. inflate creates
 * the root and passes it to bind. bind looks up each view in field order and either throws, naming
 * the first one absent, or builds a holder with final fields. A holder therefore exists only when
 * all nine views were found and the root was a LinearLayout.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.obronia.videoplayer.R;

public final class VideoItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers can use it without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final ImageButton moreOptionsBtn;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final MaterialCheckBox selectionCheckbox;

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

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private VideoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkedIcon,
      @NonNull ImageButton moreOptionsBtn, @NonNull TextView newTag,
      @NonNull MaterialCheckBox selectionCheckbox, @NonNull TextView videoDurationText,
      @NonNull TextView videoSize, @NonNull ImageView videoThumb,
      @NonNull MaterialCardView videoThumbCard, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.moreOptionsBtn = moreOptionsBtn;
    this.newTag = newTag;
    this.selectionCheckbox = selectionCheckbox;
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
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root rather than the parent. The
    // parent, if any, is used only for layout params.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    // When the flag is true the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    // Each null result breaks to the throw below, skipping the rest. Example: in a layout without
    // selection_checkbox, checked_icon, more_options_btn and new_tag are found first, then id
    // holds R.id.selection_checkbox and the five later views are never searched.
    missingId: {
      id = R.id.checked_icon;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.more_options_btn;
      // findChildViewById is generic and unchecked, so a view with this id but another class fails
      // with ClassCastException at this assignment.
      ImageButton moreOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsBtn == null) {
        break missingId;
      }

      id = R.id.new_tag;
      TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.selection_checkbox;
      MaterialCheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckbox == null) {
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
      // video_thumb is searched before its card, so if both are missing the thumbnail is the one
      // reported.
      MaterialCardView videoThumbCard = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbCard == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new VideoItemBinding((LinearLayout) rootView, checkedIcon, moreOptionsBtn, newTag,
          selectionCheckbox, videoDurationText, videoSize, videoThumb, videoThumbCard, videoTitle);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/video_size, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
