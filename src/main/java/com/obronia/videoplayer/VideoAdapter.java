/*
 * Shows the device's videos in a RecyclerView as rows or a grid, and lets the user play, share,
 * rename, delete or inspect them. Tapping a row plays videoList from that position. A long press
 * starts an action mode; while it is active, taps toggle items in and out of selectedList and the
 * menu acts on that selection. Selection state lives in isSelectionEnabled, isSelectAll and
 * selectedList, and each change publishes the selected count as text through the activity's
 * VideoViewModel, whose LiveData drives the action-mode title. mainViewModel is first assigned in
 * onCreateViewHolder, so the selection code relies on at least one holder having been created.
 * VideoFilter replaces videoList with a name-filtered list drawn from allVideos.
 */
package com.obronia.videoplayer;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

    public Context context;
    public Activity activity;
    /**
     * The list currently shown and counted; VideoFilter replaces this reference, and every
     * position used in binding, clicks and checkItem indexes into it.
     */
    public ArrayList<Video> videoList;
    // The list given to the constructor; VideoFilter narrows videoList from it.
    private final ArrayList<Video> allVideos;
    public ArrayList<String> videoUriList;
    /**
     * Assigned in onCreateViewHolder from the activity-scoped provider; carries the selected count
     * as text.
     */
    VideoViewModel mainViewModel;
    /**
     * Made visible when a delete from the action mode finds videoList with no items.
     */
    public TextView emptyText;
    /**
     * True from the first long press until the action mode is destroyed; while true, taps toggle
     * selection instead of playing, and bound rows hide their more button.
     */
    private boolean isSelectionEnabled = false;
    /**
     * Set by the select-all menu item so every bound row draws as checked; cleared when any item
     * is unchecked or the action mode ends.
     */
    private boolean isSelectAll = false;
    /**
     * Videos picked in selection mode, in the order they were picked; share, play and delete in
     * the action mode all act on this list.
     */
    private ArrayList<Video> selectedList = new ArrayList<>();
    public Prefs prefs;


    public VideoAdapter(Context context, Activity activity, ArrayList<Video> videoList, TextView emptyText) {
        this.context = context;
        this.activity = activity;
        this.videoList = videoList;
        // Both fields start as the same list object, not a copy, so allVideos still refers to the
        // unfiltered list after the filter reassigns videoList.
        this.allVideos = videoList;
        this.emptyText = emptyText;
        videoUriList = new ArrayList<>();
        prefs = new Prefs(context);
    }


    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutType = R.layout.video_item;
        // A viewAsLayout of 0 picks the row layout and any other value picks the grid layout; it
        // is read per created holder, so already created views keep their layout.
        if (prefs.viewAsLayout == 0)
            layoutType = R.layout.video_item;
        else
            layoutType = R.layout.video_item_grid;

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutType, parent, false);
        // A provider scoped to the activity returns the same VideoViewModel on each call, so
        // reassigning here for every holder keeps one shared instance; the cast needs a
        // FragmentActivity.
        mainViewModel = new ViewModelProvider((FragmentActivity) activity).get(VideoViewModel.class);
        return new VideoHolder(view);
    }


    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        Video data = videoList.get(position);

        // From Android Q on, the video's stored thumbnail is loaded; on older versions Glide is
        // given the video URI itself. The default thumbnail shows while loading.
        try {
            //video thumbnail add here
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                 Glide.with(context).load(data.thumbnail).placeholder(R.drawable.default_thumb).into(holder.videoThumb);
             }else {
                 Glide.with(context).load(data.path).placeholder(R.drawable.default_thumb).into(holder.videoThumb);
             }
        } catch (Exception e) {
            try {
                 e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }

        //video title add here
        try {
            // The title comes from Utils.getFileName on the content URI, not from data.name, which
            // the bottom sheet and the delete dialog use instead.
            holder.videoTitle.setText(Utils.getFileName(context, data.path));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //video duration add here
        try {
            // Duration is in milliseconds and is cut to whole seconds before formatting; for
            // example 125000 becomes 125, shown as 02:05.
            holder.videoDuration.setText(DateUtils.formatElapsedTime(data.duration / 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //video file size here
        try {
            // Math.abs turns a negative stored size positive before it is formatted as a short
            // unit string such as 1.2 MB.
            holder.videoSize.setText(Formatter.formatShortFileSize(context, Math.abs(data.size)));
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside selection mode the whole current videoList goes to the player, starting
                // at this row's binding position.
                if (!isSelectionEnabled) {

                    Utils.sendPlaylistToPlayer(activity, videoList, null, holder.getBindingAdapterPosition());
                } else {
                    checkItem(holder);
                }
            }
        });

        // Each tap builds a new bottom sheet, opened fully expanded, and every action in it works
        // on the Video captured when this row was bound.
        holder.moreOptionsBtn.setOnClickListener(v -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
            bottomSheetDialog.setContentView(R.layout.video_more_options_dialog);
            TextView videoTitleView = bottomSheetDialog.findViewById(R.id.video_title_view);

            videoTitleView.setText(data.name);
            bottomSheetDialog.getBehavior().setState((BottomSheetBehavior.STATE_EXPANDED));
            MaterialButton playBtn = bottomSheetDialog.findViewById(R.id.play_option);
            MaterialButton shareBtn = bottomSheetDialog.findViewById(R.id.share_option);
            MaterialButton deleteBtn = bottomSheetDialog.findViewById(R.id.delete_option);
            MaterialButton renameBtn = bottomSheetDialog.findViewById(R.id.rename_option);

            // Rename is hidden only on API 29, the one version whose update below goes through the
            // external files table.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                renameBtn.setVisibility(View.GONE);
            }
            MaterialButton videoPropertiesBtn = bottomSheetDialog.findViewById(R.id.properties_option);

            playBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                    Utils.sendPlaylistToPlayer(activity, videoList, null, holder.getAdapterPosition());
                }
            });

            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                    Utils.shareVideo(context, data.path);
                }
            });

            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                    // A non-null video makes deleteVideo confirm and remove just this item, unless
                    // a selection is active below R.
                    deleteVideo(data, null);
                }
            });

            renameBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();

                    // On R and later this first raises the system request for write access to this
                    // video; the rename dialog is built and shown straight after.
                    requestWritePermission(data);

                    Utils.getExtensionFromFilePath(context, data.path);

                    AlertDialog renameDialog = new AlertDialog.Builder(activity).create();

                    renameDialog.setTitle("Rename");

                    LinearLayout layout = new LinearLayout(activity);
                    EditText renameInput = new EditText(activity);
                    renameInput.setSingleLine(true);
                    renameInput.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // The input starts with the current file name as Utils reports it.
                    renameInput.setText(Utils.getFileName(context, data.path));

                    layout.addView(renameInput);

                    renameDialog.setView(layout);

                    renameDialog.setButton(Dialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    renameDialog.setButton(Dialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Surrounding spaces are trimmed. An empty input renames nothing.
                            String newTitle = renameInput.getText().toString().trim();
                            if (newTitle.isEmpty()) return;

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, newTitle);


                            // R and later update the item URI directly. Q updates the external
                            // files table filtered by the video's _ID. Earlier versions update the
                            // item URI with the same _ID filter. Only DISPLAY_NAME changes, and
                            // failures on R and later and below Q show a toast.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                try {
                                    context.getContentResolver().update(data.path, values, null);
                                } catch (Exception e) {
                                    Toast.makeText(context, "Failed to rename a file", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                String[] selectionArgs = new String[]{String.valueOf(data.id)};
                                context.getContentResolver().update(MediaStore.Files.getContentUri("external"), values, MediaStore.MediaColumns._ID + " = ?", selectionArgs);
                            } else {
                                String[] selectionArgs = new String[]{String.valueOf(data.id)};
                                try {
                                    context.getContentResolver().update(data.path, values, MediaStore.MediaColumns._ID + " = ?", selectionArgs);
                                } catch (Exception e) {
                                    Toast.makeText(context, "Failed to rename a file", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }

                        }
                    });

                    renameDialog.show();
                }
            });

            videoPropertiesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();

                    // The properties dialog receives the activity and this row's Video.
                    PlayerPropertiesDialog propDiag = new PlayerPropertiesDialog(activity, data);
                    propDiag.show();
                }
            });

            bottomSheetDialog.show();
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isSelectionEnabled) {
                    // The pressed row becomes the first selected item before the action mode
                    // starts below.
                    isSelectionEnabled = true;
                    checkItem(holder);

                    // Only this holder's more button is hidden now; other rows pick up the hidden
                    // state when they are next bound.
                    holder.toggleMoreBtn(View.GONE);

                    notifyItemChanged(holder.getAdapterPosition());

                    ActionMode.Callback callback = new ActionMode.Callback() {
                        @Override
                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            MenuInflater menuInflater = mode.getMenuInflater();

                            menuInflater.inflate(R.menu.selected_files_menu, menu);

                            return true;
                        }

                        @Override
                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

                            // Each call attaches an observer that turns the published count into a
                            // title such as "3 selected"; all of them are removed together in
                            // onDestroyActionMode.
                            mainViewModel.getVideo().observe((LifecycleOwner) activity, new Observer<String>() {
                                @Override
                                public void onChanged(String value) {
                                    mode.setTitle(String.format("%s selected", value));
                                }
                            });

                            return true;
                        }

                        @Override
                        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.delete_item:
                                    // null deletes the whole selection
                                    deleteVideo(null, mode);
                                    if (videoList.size() == 0) {
                                        emptyText.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case R.id.share_selected_items:
                                    shareSelectedFiles();
                                    break;
                                case R.id.play_selected_items:
                                    if (selectedList.size() >= 1) {
                                        Utils.sendPlaylistToPlayer(activity, selectedList, null, 0);
                                    } else {
                                        Toast.makeText(context, R.string.videos_not_selected, Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case R.id.select_all_items:
                                    // Works as a toggle: with 5 videos and 2 selected, all 5
                                    // become selected, and with all 5 selected the selection
                                    // empties. The new count is then published and every row is
                                    // rebound so the checks match.
                                    if (selectedList.size() == videoList.size()) {
                                        isSelectAll = false;
                                        selectedList.clear();
                                    } else {
                                        isSelectAll = true;
                                        selectedList.clear();
                                        selectedList.addAll(videoList);
                                    }
                                    mainViewModel.setVideo(String.valueOf(selectedList.size()));
                                    notifyDataSetChanged();
                                    break;
                            }
                            return true;
                        }

                        @Override
                        public void onDestroyActionMode(ActionMode mode) {
                            // Leaving the action mode resets all selection state, detaches the
                            // title observers and rebinds every row so checks clear and more
                            // buttons return.
                            isSelectionEnabled = false;
                            isSelectAll = false;
                            selectedList.clear();
                            mainViewModel.getVideo().removeObservers((LifecycleOwner) activity);
                            notifyDataSetChanged();
                        }
                    };

                    // The long-pressed view's context must be an AppCompatActivity for the support
                    // action mode to start.
                    AppCompatActivity appCompatActivity = (AppCompatActivity) v.getContext();
                    appCompatActivity.startSupportActionMode(callback);
                } else {
                    // Once selection mode is on, a long press only toggles the row, like a tap.
                    checkItem(holder);
                }
                return true;
            }
        });

        // Holders are reused for other positions, so every bind resets the more button and the
        // selected look.
        if (isSelectionEnabled) {
            holder.toggleMoreBtn(View.GONE);
        } else {
            holder.toggleMoreBtn(View.VISIBLE);
        }

        // isSelectAll marks every row as checked; otherwise membership in selectedList decides.
        // Unchecked rows get the theme ripple back in place of the selection colour.
        if (isSelectAll) {
            holder.checkedIcon.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.selected_item_background));
        } else {
            if (selectedList.contains(videoList.get(holder.getAdapterPosition()))) {
                holder.checkedIcon.setVisibility(View.VISIBLE);
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.selected_item_background));
            } else {
                holder.checkedIcon.setVisibility(View.GONE);
                restoreRipple(holder);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Follows videoList, so the count shrinks while a filter is applied.
        return videoList.size();
    }

    /**
     * Looks up the row's views once per holder, so binding can set them without repeated
     * findViewById calls.
     */
    class VideoHolder extends RecyclerView.ViewHolder {

        public ImageView videoThumb, checkedIcon;
        public TextView videoTitle, videoSize, videoDuration;
        public TextView newTag;
        public MaterialCheckBox selectionCheckbox;
        public ImageButton moreOptionsBtn;

        public VideoHolder(View itemView) {
            super(itemView);
            videoThumb = itemView.findViewById(R.id.video_thumb);

            checkedIcon = itemView.findViewById(R.id.checked_icon);

            videoTitle = itemView.findViewById(R.id.video_title);
            videoSize = itemView.findViewById(R.id.video_size);
            videoDuration = itemView.findViewById(R.id.video_duration_text);
            newTag = itemView.findViewById(R.id.new_tag);
            selectionCheckbox = itemView.findViewById(R.id.selection_checkbox);

            moreOptionsBtn = itemView.findViewById(R.id.more_options_btn);
        }

        /**
         * Hides the more button in selection mode and shows it again afterwards.
         */
        public void toggleMoreBtn(int visibility) {
            moreOptionsBtn.setVisibility(visibility);
        }
    }

    /**
     * Toggles one row, using the checked icon's visibility as its current state: hidden means
     * select, shown means unselect. Any unselect clears isSelectAll. The new size of selectedList
     * is then published as text, for example "2", for the action-mode title.
     */
    private void checkItem(VideoHolder holder) {
        Video video = videoList.get(holder.getAdapterPosition());
        if (holder.checkedIcon.getVisibility() == View.GONE) {
            holder.checkedIcon.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.selected_item_background));

            selectedList.add(video);

        } else if (holder.checkedIcon.getVisibility() == View.VISIBLE) {
            holder.checkedIcon.setVisibility(View.GONE);
            restoreRipple(holder);

            // remove finds the entry through Video's equals.
            selectedList.remove(video);
            isSelectAll = false;
        }

        mainViewModel.setVideo(String.valueOf(selectedList.size()));
    }

    /**
     * Confirms and deletes either one video or, when video is null, every item in selectedList.
     * collection holds the URIs for the system delete request on R and later, and the dialog
     * message lists the names.
     */
    private void deleteVideo(Video video, ActionMode actionMode) {
        final Collection collection = (video == null) ? new ArrayList() : Collections.singletonList(video.path);
        final StringBuilder sb = new StringBuilder();
        final String[] selectedIds;
        if (video == null) {
            selectedIds = new String[selectedList.size()];
            for (int i = 0; i < selectedList.size(); i++) {
                if (i != 0) {
                    // Names are joined with a comma and line break, so each selected name appears
                    // on its own line under the warning text.
                    sb.append(",\n");
                }
                sb.append(selectedList.get(i).name);
                collection.add(selectedList.get(i).path);
                selectedIds[i] = Long.toString(selectedList.get(i).id);
            }
        } else {
            sb.append(video.name);
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);

        builder.setTitle("Delete Video");
        builder.setMessage("This file will be deleted permanently\n\n" + sb);

        builder.setPositiveButton("Delete", (dialog, which) -> {
            try {
                // On R and later the delete goes through the system confirmation screen, launched
                // with GPApp.DELETE_VIDEO_REQUEST_CODE, and its outcome returns to the activity's
                // result callback. The action mode ends right after the launch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    PendingIntent pi = MediaStore.createDeleteRequest(context.getContentResolver(), collection);
                    activity.startIntentSenderForResult(pi.getIntentSender(), GPApp.DELETE_VIDEO_REQUEST_CODE, null, 0, 0, 0);
                    if (actionMode != null)
                        actionMode.finish();

                } else {
                    // Below R, items are deleted directly: the whole selection when selection mode
                    // is on with at least one pick, otherwise the single video passed in. All rows
                    // are then rebound.
                    if (isSelectionEnabled && selectedList.size() >= 1) {
                        for (int i = 0; i < selectedList.size(); i++) {
                            Uri deleteUri = selectedList.get(i).path;
                            context.getContentResolver().delete(deleteUri, null, null);
                        }
                    } else {
                        if (video != null) {
                            Uri deleteUri = video.path;
                            context.getContentResolver().delete(deleteUri, null, null);
                        }
                    }

                    if (actionMode != null)
                        actionMode.finish();
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any failure here, including a failed launch of the system request, ends in this
                // toast.
                Toast.makeText(context, "Failed to delete a file", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        });

        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

        AlertDialog deleteDialog = builder.create();

        deleteDialog.show();
    }

    private void commented() {
    }

    private void shareSelectedFiles() {
        if (selectedList.size() >= 1) {
            ArrayList<Uri> listofUris = new ArrayList<>();

            for (Video video : selectedList) {
                listofUris.add(video.path);
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, listofUris);
            intent.setType("video/*");

            activity.startActivity(Intent.createChooser(intent, null));
        } else {
            Toast.makeText(context, R.string.videos_not_selected, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only on R and later does this ask the system for write access to the single video, with
     * request code 124; on earlier versions it does nothing.
     */
    private void requestWritePermission(Video data) {
        Collection<Uri> uris = Collections.singletonList(data.path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent pendingIntent = MediaStore.createWriteRequest(context.getContentResolver(), uris);

            try {
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 124, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Undoes the selection colour by resolving the theme's selectableItemBackground attribute to
     * its resource and setting that as the row background.
     */
    private void restoreRipple(VideoHolder holder) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        holder.itemView.setBackgroundResource(typedValue.resourceId);
    }

    /**
     * Loads a bitmap into the thumbnail view through Glide, caching on disk and showing the play
     * icon while loading.
     */
    private void loadThumbnail(Bitmap thumbnail, VideoHolder holder) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(thumbnail).placeholder(R.drawable.exo_styled_controls_play).diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.into(holder.videoThumb);
    }

    /**
     * Shows the adapter's videos whose name contains the lower-cased query; the empty query shows
     * them all again.
     */
    public static class VideoFilter extends Filter {
        private final VideoAdapter adapter;

        public VideoFilter(VideoAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The query and every name are lower-cased with Locale.ROOT, so matching ignores case:
            // "Cat" matches "my_cat.mp4".
            String query = constraint.toString().toLowerCase(Locale.ROOT);
            ArrayList<Video> matches = new ArrayList<>();
            for (Video video : adapter.allVideos) {
                if (video.name.toLowerCase(Locale.ROOT).contains(query))
                    matches.add(video);
            }
            FilterResults results = new FilterResults();
            // An empty query hands back allVideos itself, so videoList returns to the original
            // list object; count is the number of matches.
            results.values = query.isEmpty() ? adapter.allVideos : matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering finishes on a worker thread;
            // replacing the reference and rebinding refreshes every row.
            adapter.videoList = (ArrayList<Video>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
