/*
 * Binds the sort dialog layout to typed view references. Either inflate overload inflates the
 * layout and passes the new root to bind. bind looks up the apply button and four spinners under
 * that root, then builds the holder or throws naming the view it could not find. Every field is
 * final and set once in the constructor, so a holder exists only when all five views were found
 * and the root was a LinearLayout.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obronia.videoplayer.R;

public final class SortDialogBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as a LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final Spinner sortBySpinner;

  @NonNull
  public final Spinner sortOrderSpinner;

  @NonNull
  public final Spinner viewAsSpinner;

  @NonNull
  public final Spinner viewModeSpinner;

  /**
   * Private: instances come only from bind, which passes views it has already checked for null.
   */
  private SortDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton applyButton,
      @NonNull Spinner sortBySpinner, @NonNull Spinner sortOrderSpinner,
      @NonNull Spinner viewAsSpinner, @NonNull Spinner viewModeSpinner) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.sortBySpinner = sortBySpinner;
    this.sortOrderSpinner = sortOrderSpinner;
    this.viewAsSpinner = viewAsSpinner;
    this.viewModeSpinner = viewModeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because with true the inflater returns the parent rather than the new root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.sort_dialog, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A break skips the return and falls through to the throw. Lookups run in field order, so the
    // first absent view is the one reported. Example: if apply_button and sort_by_spinner are
    // found but sort_order_spinner is not, id holds R.id.sort_order_spinner and the last two
    // spinners are never searched.
    missingId: {
      id = R.id.apply_button;
      // findChildViewById is generic, so a view with this id but another type fails with
      // ClassCastException at this assignment.
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.sort_by_spinner;
      Spinner sortBySpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortBySpinner == null) {
        break missingId;
      }

      id = R.id.sort_order_spinner;
      Spinner sortOrderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderSpinner == null) {
        break missingId;
      }

      id = R.id.view_as_spinner;
      Spinner viewAsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewAsSpinner == null) {
        break missingId;
      }

      id = R.id.view_mode_spinner;
      Spinner viewModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewModeSpinner == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new SortDialogBinding((LinearLayout) rootView, applyButton, sortBySpinner,
          sortOrderSpinner, viewAsSpinner, viewModeSpinner);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like
    // ...:id/sort_order_spinner rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
