/*
 * Wraps the fragment_folders layout: a RelativeLayout root holding the folder list, a
 * swipe-to-refresh container and two included sub-layouts. bind resolves the included
 * list_empty_text and progressbar views into their own bindings, so callers reach their contents
 * through listEmptyText and progressbar. Lookups stop at the first missing id and throw with its
 * resource name.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.R;
import com.obronia.videoplayer.ui.MyRecyclerView;

public final class FragmentFoldersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyRecyclerView foldersRecyclerview;

  @NonNull
  public final ListEmptyTextBinding listEmptyText;

  @NonNull
  public final ProgressbarBinding progressbar;

  /**
   * Holds the same object as the root, typed as RelativeLayout, so rootLayout and getRoot() return
   * one view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentFoldersBinding(@NonNull RelativeLayout rootView,
      @NonNull MyRecyclerView foldersRecyclerview, @NonNull ListEmptyTextBinding listEmptyText,
      @NonNull ProgressbarBinding progressbar, @NonNull RelativeLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.foldersRecyclerview = foldersRecyclerview;
    this.listEmptyText = listEmptyText;
    this.progressbar = progressbar;
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; the later addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoldersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order of checks: folders_recyclerview, list_empty_text, progressbar, swipe_refresh_layout.
    // The first absent one is the id reported.
    missingId: {
      id = R.id.folders_recyclerview;
      MyRecyclerView foldersRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (foldersRecyclerview == null) {
        break missingId;
      }

      id = R.id.list_empty_text;
      View listEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyText == null) {
        break missingId;
      }
      // ListEmptyTextBinding.bind casts this view to TextView, so an included view of another type
      // throws a ClassCastException before the remaining lookups run.
      ListEmptyTextBinding binding_listEmptyText = ListEmptyTextBinding.bind(listEmptyText);

      id = R.id.progressbar;
      View progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }
      ProgressbarBinding binding_progressbar = ProgressbarBinding.bind(progressbar);

      // rootLayout needs no lookup because it is the root itself; a non-RelativeLayout root fails
      // at this cast.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentFoldersBinding((RelativeLayout) rootView, foldersRecyclerview,
          binding_listEmptyText, binding_progressbar, rootLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
