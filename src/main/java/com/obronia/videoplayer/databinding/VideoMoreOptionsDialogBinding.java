/*
 * Holds the views of the video_more_options_dialog layout: five option buttons and a title text
 * view, each as a typed non-null field. inflate builds the view tree from the layout and passes it
 * to bind, and bind can also be called on an existing tree. bind resolves all six views before the
 * constructor runs, or it throws, so every instance has all six fields set.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obronia.videoplayer.R;

public final class VideoMoreOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton deleteOption;

  @NonNull
  public final MaterialButton playOption;

  @NonNull
  public final MaterialButton propertiesOption;

  @NonNull
  public final MaterialButton renameOption;

  @NonNull
  public final MaterialButton shareOption;

  @NonNull
  public final TextView videoTitleView;

  private VideoMoreOptionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton deleteOption, @NonNull MaterialButton playOption,
      @NonNull MaterialButton propertiesOption, @NonNull MaterialButton renameOption,
      @NonNull MaterialButton shareOption, @NonNull TextView videoTitleView) {
    this.rootView = rootView;
    this.deleteOption = deleteOption;
    this.playOption = playOption;
    this.propertiesOption = propertiesOption;
    this.renameOption = renameOption;
    this.shareOption = shareOption;
    this.videoTitleView = videoTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMoreOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMoreOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, parent must be
    // non-null, because the view is then added with parent.addView.
    View root = inflater.inflate(R.layout.video_more_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMoreOptionsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from delete_option to video_title_view, and the first null result
    // leaves the block with id set to that view's id and skips the rest. If only share_option is
    // missing, the four buttons before it are found first and the error names share_option.
    missingId: {
      id = R.id.delete_option;
      MaterialButton deleteOption = ViewBindings.findChildViewById(rootView, id);
      if (deleteOption == null) {
        break missingId;
      }

      id = R.id.play_option;
      MaterialButton playOption = ViewBindings.findChildViewById(rootView, id);
      if (playOption == null) {
        break missingId;
      }

      id = R.id.properties_option;
      MaterialButton propertiesOption = ViewBindings.findChildViewById(rootView, id);
      if (propertiesOption == null) {
        break missingId;
      }

      id = R.id.rename_option;
      MaterialButton renameOption = ViewBindings.findChildViewById(rootView, id);
      if (renameOption == null) {
        break missingId;
      }

      id = R.id.share_option;
      MaterialButton shareOption = ViewBindings.findChildViewById(rootView, id);
      if (shareOption == null) {
        break missingId;
      }

      id = R.id.video_title_view;
      TextView videoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a LinearLayout or a
      // ClassCastException is thrown here.
      return new VideoMoreOptionsDialogBinding((LinearLayout) rootView, deleteOption, playOption,
          propertiesOption, renameOption, shareOption, videoTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no catch clause; its message carries the
    // resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
