/*
 * Binds the update dialog layout: a LinearLayout root with a cancel button and an update button.
 * inflate creates the root and passes it to bind. bind finds both buttons, throwing for the first
 * one missing, and otherwise returns a holder whose final fields reference them.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obronia.videoplayer.R;

public final class UpdateDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton updateBtn;

  private UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelBtn,
      @NonNull MaterialButton updateBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the dialog root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    // Passing true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Holds the id under search, so the throw can report it.
    int id;
    // A missing button breaks to the throw. Example: if cancel_btn is absent, id stays
    // R.id.cancel_btn and update_btn is never looked up.
    missingId: {
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.update_btn;
      MaterialButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new UpdateDialogBinding((LinearLayout) rootView, cancelBtn, updateBtn);
    }
    // The integer id is turned into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
