/*
 * Binds the storage permission dialog layout: a LinearLayout root with two buttons and a text
 * view. inflate creates the root and passes it to bind. bind finds the three children in order,
 * throwing for the first one that is absent, and otherwise returns a holder whose final fields
 * point at them.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.R;

public final class StoragePermissionDialogBinding implements ViewBinding {
  /**
   * Handed out by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton allowBtn;

  @NonNull
  public final AppCompatButton exitAppBtn;

  @NonNull
  public final AppCompatTextView message;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private StoragePermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton allowBtn, @NonNull AppCompatButton exitAppBtn,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.allowBtn = allowBtn;
    this.exitAppBtn = exitAppBtn;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated with no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog root, not the parent. The parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.storage_permission_dialog, parent, false);
    // Callers passing true must also pass a parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoragePermissionDialogBinding bind(@NonNull View rootView) {
    // Records which id is being searched, so the throw below can name it.
    int id;
    // Each null lookup breaks to the throw. Example: if allow_btn is found but exit_app_btn is
    // not, id is R.id.exit_app_btn and message is never looked up.
    missingId: {
      id = R.id.allow_btn;
      AppCompatButton allowBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }

      id = R.id.exit_app_btn;
      AppCompatButton exitAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitAppBtn == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new StoragePermissionDialogBinding((LinearLayout) rootView, allowBtn, exitAppBtn,
          message);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
