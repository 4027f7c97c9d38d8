/*
 * Binds the online subtitle search dialog layout to typed references for its language and query
 * fields, their enclosing layouts and a checkbox. inflate loads the layout and passes its
 * NestedScrollView root to bind. bind finds the five required children by id and builds the
 * binding, or throws naming the first one that is absent. getRoot hands back the root for placing
 * the dialog.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obronia.videoplayer.R;

/**
 * Constructed only by bind through the private constructor, so all five view fields are non-null
 * whenever a binding exists.
 */
public final class OnlineSubtitleFindDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText subtitleLanguage;

  @NonNull
  public final TextInputLayout subtitleLanguageLayout;

  @NonNull
  public final TextInputEditText subtitleQuery;

  @NonNull
  public final TextInputLayout subtitleQueryLayout;

  @NonNull
  public final CheckBox videoTitleCheckbox;

  private OnlineSubtitleFindDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText subtitleLanguage,
      @NonNull TextInputLayout subtitleLanguageLayout, @NonNull TextInputEditText subtitleQuery,
      @NonNull TextInputLayout subtitleQueryLayout, @NonNull CheckBox videoTitleCheckbox) {
    this.rootView = rootView;
    this.subtitleLanguage = subtitleLanguage;
    this.subtitleLanguageLayout = subtitleLanguageLayout;
    this.subtitleQuery = subtitleQuery;
    this.subtitleQueryLayout = subtitleQueryLayout;
    this.videoTitleCheckbox = videoTitleCheckbox;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineSubtitleFindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineSubtitleFindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent, if given,
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.online_subtitle_find_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineSubtitleFindDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in 'id'.
    int id;
    // Checks run in the order of the fields: if subtitle_query and video_title_checkbox are both
    // missing, the break happens at subtitle_query and only that id is reported.
    missingId: {
      id = R.id.subtitle_language;
      TextInputEditText subtitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLanguage == null) {
        break missingId;
      }

      id = R.id.subtitle_language_layout;
      TextInputLayout subtitleLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLanguageLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_query;
      TextInputEditText subtitleQuery = ViewBindings.findChildViewById(rootView, id);
      if (subtitleQuery == null) {
        break missingId;
      }

      id = R.id.subtitle_query_layout;
      TextInputLayout subtitleQueryLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleQueryLayout == null) {
        break missingId;
      }

      id = R.id.video_title_checkbox;
      CheckBox videoTitleCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleCheckbox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, even after all
      // lookups pass.
      return new OnlineSubtitleFindDialogBinding((NestedScrollView) rootView, subtitleLanguage,
          subtitleLanguageLayout, subtitleQuery, subtitleQueryLayout, videoTitleCheckbox);
    }
    // The message carries a name such as "com.obronia.videoplayer:id/subtitle_query".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
