/*
 * Wraps the playlist_view layout, whose root is a RecyclerView. inflate creates the view, and bind
 * exposes it twice: as the value of getRoot and as playlistRecycler. Both point at the same
 * object, so changing one affects the other.
 */
package com.obronia.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obronia.videoplayer.R;

public final class PlaylistViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView playlistRecycler;

  private PlaylistViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView playlistRecycler) {
    this.rootView = rootView;
    this.playlistRecycler = playlistRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.playlist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The recycler is the root itself, so no ID lookup is done and no missing-view error can
    // occur. A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView playlistRecycler = (RecyclerView) rootView;

    return new PlaylistViewBinding((RecyclerView) rootView, playlistRecycler);
  }
}
