/*
 * Wraps the properties_player_dialog layout: a LinearLayout with a back button, four TableRows,
 * and the text views titleText, uriText, sizeText and dateText. inflate builds the tree, and bind
 * resolves every named child by ID, in alphabetical field order, before creating the binding.
 * rootLayout is not looked up; it is the root itself under a second name, so rootView and
 * rootLayout always refer to the same LinearLayout. Any missing child stops binding with an
 * exception that names that child's ID.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.R;

public final class PropertiesPlayerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TableRow fileDateRow;

  @NonNull
  public final TableRow fileNameRow;

  @NonNull
  public final TableRow filePathRow;

  @NonNull
  public final TableRow fileSizeRow;

  /**
   * This is the same object as the value of getRoot. bind sets it from a cast of the root, not
   * from an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView uriText;

  private PropertiesPlayerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backBtn, @NonNull TextView dateText, @NonNull TableRow fileDateRow,
      @NonNull TableRow fileNameRow, @NonNull TableRow filePathRow, @NonNull TableRow fileSizeRow,
      @NonNull LinearLayout rootLayout, @NonNull TextView sizeText, @NonNull TextView titleText,
      @NonNull TextView uriText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateText = dateText;
    this.fileDateRow = fileDateRow;
    this.fileNameRow = fileNameRow;
    this.filePathRow = filePathRow;
    this.fileSizeRow = fileSizeRow;
    this.rootLayout = rootLayout;
    this.sizeText = sizeText;
    this.titleText = titleText;
    this.uriText = uriText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertiesPlayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertiesPlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a null parent combined with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.properties_player_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertiesPlayerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ten public fields are filled but only nine lookups run, since rootLayout needs none.
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.file_date_row;
      TableRow fileDateRow = ViewBindings.findChildViewById(rootView, id);
      if (fileDateRow == null) {
        break missingId;
      }

      id = R.id.file_name_row;
      TableRow fileNameRow = ViewBindings.findChildViewById(rootView, id);
      if (fileNameRow == null) {
        break missingId;
      }

      id = R.id.file_path_row;
      TableRow filePathRow = ViewBindings.findChildViewById(rootView, id);
      if (filePathRow == null) {
        break missingId;
      }

      id = R.id.file_size_row;
      TableRow fileSizeRow = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeRow == null) {
        break missingId;
      }

      // rootLayout is taken from the root by a cast without touching id. So if a later lookup
      // fails, id still names that later view; for example, a missing size text reports
      // R.id.size_text. The cast throws ClassCastException for a non-LinearLayout root before the
      // remaining lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.uri_text;
      TextView uriText = ViewBindings.findChildViewById(rootView, id);
      if (uriText == null) {
        break missingId;
      }

      // The root is cast again here, and it is the same object as rootLayout.
      return new PropertiesPlayerDialogBinding((LinearLayout) rootView, backBtn, dateText,
          fileDateRow, fileNameRow, filePathRow, fileSizeRow, rootLayout, sizeText, titleText,
          uriText);
    }
    // Reached only by a break, with id holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
