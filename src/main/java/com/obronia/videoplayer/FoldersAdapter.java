/*
 * Binds the Folder list to RecyclerView rows, using the row or grid layout that Prefs'
 * viewAsLayout selects. Each bound row's click starts FoldersActivity with the folder's id, passed
 * as a string, and its name. Both layouts feed the same holder type, so either must provide the
 * folderTitle and folderVideoCount views.
 */
package com.obronia.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obronia.videoplayer.databinding.FolderItemBinding;
import com.obronia.videoplayer.databinding.FolderItemGridBinding;

import java.util.ArrayList;

/**
 * RecyclerView adapter for the folder list. A row shows the folder's name and video count; a click
 * opens FoldersActivity on that folder.
 */
public class FoldersAdapter extends RecyclerView.Adapter<FoldersAdapter.FolderHolder> {

    public Context context;
    public ArrayList<Folder> folderList;
    public Activity activity;
    public Prefs prefs;

    public FoldersAdapter(Context context, ArrayList<Folder> folderList, Activity activity) {
        this.context = context;
        this.folderList = folderList;
        this.activity = activity;
        // One Prefs instance is made at construction, and every holder's layout is chosen from its
        // viewAsLayout.
        prefs = new Prefs(context);
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewAsLayout 0 gives the list row; any other value gives the grid cell.
        if (prefs.viewAsLayout == 0) {
            FolderItemBinding binding = FolderItemBinding.inflate(inflater, parent, false);
            return new FolderHolder(binding.getRoot(), binding.folderTitle, binding.folderVideoCount);
        }
        FolderItemGridBinding binding = FolderItemGridBinding.inflate(inflater, parent, false);
        return new FolderHolder(binding.getRoot(), binding.folderTitle, binding.folderVideoCount);
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        Folder folder = folderList.get(position);
        holder.folderTitle.setText(folder.folderName);
        // The plural form is chosen by count, and count also fills the number in the text, e.g. 1
        // picks the "one" form.
        holder.folderVideoCount.setText(context.getResources().getQuantityString(R.plurals.folder_video_count, folder.count, folder.count));

        // The listener is set again on every bind and captures this position's folder, so a
        // recycled row opens the folder it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FoldersActivity.class);
                // The id is sent as a String, so the receiver has to read folder_id as a string
                // extra.
                intent.putExtra("folder_id", String.valueOf(folder.id));
                intent.putExtra("folder_name", folder.folderName);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folderList.size();
    }

    class FolderHolder extends RecyclerView.ViewHolder {

        public TextView folderTitle, folderVideoCount;

        public FolderHolder(View itemView, TextView folderTitle, TextView folderVideoCount) {
            super(itemView);
            this.folderTitle = folderTitle;
            this.folderVideoCount = folderVideoCount;
        }
    }
}
