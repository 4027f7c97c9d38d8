/*
 * Wraps the preference_dialog_edittext layout: a ScrollView holding a message text, an edit field,
 * and cancel, reset and save buttons. inflate builds the tree and passes it to bind. bind looks up
 * all five children by ID and creates the binding only when every one is present. bind works on
 * any existing tree, so a layout inflated by other means binds too, as long as it carries these
 * IDs and a ScrollView root.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.R;

public final class PreferenceDialogEdittextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final Button saveBtn;

  private PreferenceDialogEdittextBinding(@NonNull ScrollView rootView, @NonNull Button cancelBtn,
      @NonNull EditText edit, @NonNull TextView message, @NonNull Button resetBtn,
      @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.edit = edit;
    this.message = message;
    this.resetBtn = resetBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceDialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceDialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the addView call below rather than by the inflater, so the returned
    // root is the ScrollView. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.preference_dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceDialogEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical field order, and on a break id keeps the ID of the first
      // missing view. For example, if the edit field is absent, the cancel button lookup has
      // already succeeded and id is R.id.edit when the throw is reached.
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new PreferenceDialogEdittextBinding((ScrollView) rootView, cancelBtn, edit, message,
          resetBtn, saveBtn);
    }
    // The stored ID is resolved to its name, so the message identifies the exact view the layout
    // lacks. The exception type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
