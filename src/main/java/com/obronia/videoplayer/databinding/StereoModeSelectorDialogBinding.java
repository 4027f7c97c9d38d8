/*
 * Binds the stereo mode selector layout, whose root is a RadioGroup holding four radio buttons.
 * inflate creates the root and hands it to bind. bind finds the four buttons beneath the root and
 * either throws, naming the first one that is absent, or builds the holder. The root and
 * stereoModesGroup are the same object, so listeners or checks set through either reference act on
 * one group.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.R;

public final class StereoModeSelectorDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a RadioGroup; it is the same object as stereoModesGroup.
   */
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton autoReverseStereoMode;

  @NonNull
  public final RadioButton monoMode;

  @NonNull
  public final RadioButton reverseStereoMode;

  @NonNull
  public final RadioButton stereoMode;

  /**
   * Not found by id: bind fills it from the same cast as the root.
   */
  @NonNull
  public final RadioGroup stereoModesGroup;

  /**
   * Private; only bind calls it, after every button lookup has succeeded.
   */
  private StereoModeSelectorDialogBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton autoReverseStereoMode, @NonNull RadioButton monoMode,
      @NonNull RadioButton reverseStereoMode, @NonNull RadioButton stereoMode,
      @NonNull RadioGroup stereoModesGroup) {
    this.rootView = rootView;
    this.autoReverseStereoMode = autoReverseStereoMode;
    this.monoMode = monoMode;
    this.reverseStereoMode = reverseStereoMode;
    this.stereoMode = stereoMode;
    this.stereoModesGroup = stereoModesGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static StereoModeSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the RadioGroup is inflated with no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StereoModeSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RadioGroup itself rather than the parent,
    // which is what bind must receive. Attaching afterwards by hand requires a non-null parent.
    View root = inflater.inflate(R.layout.stereo_mode_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StereoModeSelectorDialogBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the error path can name the missing button.
    int id;
    // Lookups run top to bottom, and a break jumps to the throw. Example: if
    // auto_reverse_stereo_mode and mono_mode are found but reverse_stereo_mode is not, id is
    // R.id.reverse_stereo_mode and stereo_mode is never searched.
    missingId: {
      id = R.id.auto_reverse_stereo_mode;
      RadioButton autoReverseStereoMode = ViewBindings.findChildViewById(rootView, id);
      if (autoReverseStereoMode == null) {
        break missingId;
      }

      id = R.id.mono_mode;
      RadioButton monoMode = ViewBindings.findChildViewById(rootView, id);
      if (monoMode == null) {
        break missingId;
      }

      id = R.id.reverse_stereo_mode;
      RadioButton reverseStereoMode = ViewBindings.findChildViewById(rootView, id);
      if (reverseStereoMode == null) {
        break missingId;
      }

      id = R.id.stereo_mode;
      RadioButton stereoMode = ViewBindings.findChildViewById(rootView, id);
      if (stereoMode == null) {
        break missingId;
      }

      // The group is the root itself rather than a child, so it is taken by casting rootView
      // instead of by a child lookup. A root of another type fails here with ClassCastException.
      RadioGroup stereoModesGroup = (RadioGroup) rootView;

      return new StereoModeSelectorDialogBinding((RadioGroup) rootView, autoReverseStereoMode,
          monoMode, reverseStereoMode, stereoMode, stereoModesGroup);
    }
    // The resource name gives a readable package:type/entry id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
