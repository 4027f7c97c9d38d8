/*
 * Wraps the list_empty_text layout, whose root is itself a TextView, so the binding has no child
 * fields and getRoot() is the text view. Other bindings call bind on an included view of this
 * layout.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obronia.videoplayer.R;

public final class ListEmptyTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListEmptyTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEmptyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEmptyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached for layout params, then adds to parent, which must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_empty_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmptyTextBinding bind(@NonNull View rootView) {
    // No child lookups happen, so a null root is rejected directly with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view is not a TextView.
    return new ListEmptyTextBinding((TextView) rootView);
  }
}
