/*
 * Wraps the fragment_folder_videos layout, which has a RelativeLayout root, an ad container
 * LinearLayout and a RecyclerView. Inflation always goes through bind, which finds both children
 * by id and stores them as final fields. A missing child makes bind throw with that child's
 * resource name.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.R;

public final class FragmentFolderVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final RecyclerView videoRecycler;

  private FragmentFolderVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull RecyclerView videoRecycler) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.videoRecycler = videoRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view by hand, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_folder_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderVideosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, ad_layout and then video_recycler. If both are missing, only
    // ad_layout is reported, because id still holds it when the block breaks.
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.video_recycler;
      RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycler == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws a ClassCastException.
      return new FragmentFolderVideosBinding((RelativeLayout) rootView, adLayout, videoRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
