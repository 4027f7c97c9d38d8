/*
 * Wraps the playlist_item_row layout, whose root is itself a CheckedTextView with no named
 * children, so the binding holds just that root. inflate creates the view, and bind checks it for
 * null and casts it.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obronia.videoplayer.R;

public final class PlaylistItemRowBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private PlaylistItemRowBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.playlist_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemRowBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation, and the message names the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new PlaylistItemRowBinding((CheckedTextView) rootView);
  }
}
