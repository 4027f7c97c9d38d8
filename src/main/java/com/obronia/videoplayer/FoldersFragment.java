/*
 * Lists the folders that hold videos in the MediaStore video table, as a list or a grid chosen by
 * a stored setting. onCreate picks the content URI and registers an observer, so later library
 * changes rerun loadFolders. onViewCreated runs only with both storage permissions granted: it
 * loads the folders, saves them through Prefs and passes that same list object to FoldersAdapter.
 * loadFolders empties and refills that object in place, and the observer then notifies the
 * adapter. onDestroy unregisters the observer.
 */
package com.obronia.videoplayer;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;

public class FoldersFragment extends Fragment {
    public TextView emptyText;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * This holds Folder entries and is shared: loadFolders clears and refills this same object
     * instead of making a new one, and this object is what the adapter is given.
     */
    public ArrayList folders;
    public FoldersAdapter adapter;
    public Prefs settings;
    public Uri contentUri;
    public Handler handler;
    public ContentObserver contentObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = new Prefs(getContext());
        folders = new ArrayList<Folder>();
        // From API 29 the URI comes from getContentUri with the "external" volume name; older
        // versions use the EXTERNAL_CONTENT_URI constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = MediaStore.Video.Media.getContentUri("external");
        } else {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        // The no-argument Handler binds to the calling thread's Looper, which is the main thread
        // during onCreate, so onChange and the reload it runs happen on that thread.
        handler = new Handler();
        // A change of the library reloads the folders into the list that the adapter shows.
        contentObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                loadFolders();
                // Before onViewCreated has built the adapter, or when permissions were missing,
                // adapter is null and only the list is refreshed.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // With notifyForDescendants set to true, changes to single video rows under this URI also
        // reach onChange.
        getContext().getContentResolver().registerContentObserver(MediaStore.Video.Media.getContentUri("external"), true, contentObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_folders, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewGroup rootLayout = view.findViewById(R.id.root_layout);
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh is off, so reloads come only from onViewCreated and the content
        // observer.
        swipeRefreshLayout.setEnabled(false);

        //Initialize Components
        progressBar = view.findViewById(R.id.progressbar);
        emptyText = view.findViewById(R.id.list_empty_text);
        recyclerView = view.findViewById(R.id.folders_recyclerview);


        //Set Layout Manager
        if (settings.viewAsLayout == 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
        } else if (settings.viewAsLayout == 1) {
            int spanCount = getResources().getInteger(R.integer.grid_span_count);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
            recyclerView.setLayoutManager(layoutManager);
        }

        int readFilePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeFilePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Both permissions must be granted. Otherwise nothing is loaded, no adapter is attached,
        // and the progress bar and empty text keep their layout state.
        if (readFilePermission == PackageManager.PERMISSION_GRANTED && writeFilePermission == PackageManager.PERMISSION_GRANTED) {
            // loadFolders returns the folders object itself, so this assignment leaves the field
            // pointing at the list it just refilled.
            folders = loadFolders();

            // Serialize the folder list to JSON and store it in the preferences
            settings.updateFolders(folders);

            adapter = new FoldersAdapter(getContext(), folders, getActivity());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            progressBar.setVisibility(View.GONE);

            //Show empty text if the list is empty
            if (adapter.getItemCount() < 1) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so no reload runs after the fragment is
        // destroyed.
        getContext().getContentResolver().unregisterContentObserver(contentObserver);
    }

    /**
     * Reads every video row in the stored sort order and keeps one Folder per distinct folder
     * name, in the order of each name's first video. For example, rows whose parents are A, A and
     * /storage/emulated/0 give two Folder entries.
     */
    public final ArrayList loadFolders() {
        // These are the names seen so far. Duplicates are found by name, not by BUCKET_ID, so two
        // buckets that share a name give one entry.
        ArrayList parentFolderList = new ArrayList<String>();
        String[] proj = {
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.DATE_MODIFIED,
        };

        // This joins the column and direction with a space, e.g. sortByOnlyVideo "title" and
        // sortOrderOnlyVideo "ASC" give "title ASC".
        String sortOrder = settings.sortByOnlyVideo + " " + settings.sortOrderOnlyVideo;

        Cursor videocursor = getContext().getContentResolver().query(
                contentUri,
                proj,
                null,
                null,
                sortOrder
        );
        // Clearing first makes a reload replace the earlier entries instead of adding to them.
        folders.clear();

        // query can return null; the list then stays empty.
        if (videocursor != null) {
            while (videocursor.moveToNext()) {
                String videoName = videocursor.getString(videocursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                int videoId = videocursor.getInt(videocursor.getColumnIndex(MediaStore.Video.Media._ID));
                String folderId = videocursor.getString(videocursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
                int videoSize = videocursor.getInt(videocursor.getColumnIndex(MediaStore.Video.Media.SIZE));

                Uri videoPathFile = ContentUris.withAppendedId(contentUri, videoId);
                File videoPath = new File(videocursor.getString(videocursor.getColumnIndex(MediaStore.Video.Media.DATA)));
                String videoFolder = videoPath.getParent();
                String videoFolderName;

                // A video whose parent directory is the primary storage root gets the label
                // "Internal Storage". Any other video gets its name from Utils.getFileName on the
                // parent directory's file URI.
                if (videoFolder.equals("/storage/emulated/0")) {
                    videoFolderName = "Internal Storage";
                } else {
                    videoFolderName = Utils.getFileName(getContext(), Uri.fromFile(videoPath.getParentFile()));
                }

                int videoDuration = videocursor.getInt(videocursor.getColumnIndex(MediaStore.Video.Media.DURATION));

                // An exception in this block, such as a BUCKET_ID that Long.parseLong rejects, is
                // caught and ignored, and the loop moves on to the next row.
                try {
                    Video video = new Video();
                    video.name = videoName;
                    video.id = videoId;
                    video.folderName = videoFolderName;
                    video.duration = videoDuration;
                    video.size = videoSize;
                    video.path = videoPathFile;
                    video.artUri = videoPathFile;

                    if (!parentFolderList.contains(videoFolderName)) {
                        parentFolderList.add(videoFolderName);
                        Folder folder = new Folder();
                        folder.id = Long.parseLong(folderId);
                        folder.folderName = videoFolderName;

                        // For each new name, a second query counts the rows with the same
                        // BUCKET_ID, so the count is per bucket even though grouping is by name.
                        Cursor cursor = getContext().getContentResolver().query(contentUri, null,
                                MediaStore.Video.Media.BUCKET_ID + " =? ", new String[]{folderId}, null);

                        // Number of videos in this folder
                        int folderSize = 0;
                        // A null or empty cursor leaves the count at 0.
                        if (cursor != null && cursor.moveToFirst()) {
                            folderSize = cursor.getCount();
                        }
                        if (cursor != null) cursor.close();
                        folder.count = folderSize;
                        folders.add(folder);
                    }
                } catch (Exception e) {

                }
            }
            videocursor.close();
        }

        // The field itself is returned, not a copy, so callers and the adapter see later refills.
        return folders;
    }

}
