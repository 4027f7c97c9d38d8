/*
 * Binds the audio_track_item layout, a LinearLayout root with one TextView label. inflate builds
 * the layout and passes the root to bind. bind looks up track_label and either returns a binding
 * holding both views or throws a NullPointerException naming the missing id.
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

import com.obronia.videoplayer.R;

public final class AudioTrackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView trackLabel;

  private AudioTrackItemBinding(@NonNull LinearLayout rootView, @NonNull TextView trackLabel) {
    this.rootView = rootView;
    this.trackLabel = trackLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the view; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.audio_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioTrackItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // This is the only required lookup, so any failure message from this bind always names
      // track_label.
      id = R.id.track_label;
      TextView trackLabel = ViewBindings.findChildViewById(rootView, id);
      if (trackLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // after the label was found.
      return new AudioTrackItemBinding((LinearLayout) rootView, trackLabel);
    }
    // This runs only when track_label was not found, because the return inside the block skips it
    // otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
