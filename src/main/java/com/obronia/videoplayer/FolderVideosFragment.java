/*
 * Lists the videos of one media folder in a RecyclerView and keeps that list current while the
 * fragment lives. onCreate loads Prefs first, because the layout choice and sort order are read
 * from it later. onViewCreated reads the folder's bucket id from the "id" argument and calls
 * loadAdapter, which fills the list through getAllVideos. It then registers MyObserver on
 * GPApp.collection. On a change, the observer refills the same list object the adapter holds, and
 * onDestroy unregisters it.
 */
package com.obronia.videoplayer;

import android.content.ContentUris;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.videoplayer.ui.MainActivity2;

import java.util.ArrayList;

public class FolderVideosFragment extends Fragment {

    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    private VideoAdapter videoAdapter;
    private ArrayList<Video> videoList;
    private ArrayList<Folder> folderList;
    private RecyclerView videoRecycler;
    private Handler handler;
    private MyObserver myObserver;
    private Prefs prefs;
    String folderId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new Prefs(getContext());
        folderList=MainActivity2.folderList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_folder_videos, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myObserver != null) {
            // The observer exists only if onViewCreated ran with arguments, so the null check also
            // covers fragments that never registered one.
            getContext().getContentResolver().unregisterContentObserver(myObserver);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoRecycler=view.findViewById(R.id.video_recycler);
        // Without arguments there is no folder id, so no list is loaded, no adapter is set and no
        // observer is registered.
        if (getArguments()!=null) {
            folderId = getArguments().getString("id");
            loadAdapter();
            // A Handler built with no Looper binds to the current thread's looper. onViewCreated
            // runs on the main thread, so onChange is delivered there, where touching the adapter
            // is allowed.
            handler=new Handler();
            myObserver = new MyObserver(handler);
            // Passing true also reports changes to any descendant URI, such as a single video's
            // item URI, not only the collection URI itself.
            getContext().getContentResolver().registerContentObserver(GPApp.collection, true, myObserver);
        }
    }

    private void loadAdapter()
    {
        // A new list object is created here, and the adapter is built from it on the next line.
        // MyObserver later clears and refills this exact object, so the adapter sees the new rows
        // without being replaced.
        videoList =getAllVideos(folderId);
        videoAdapter = new VideoAdapter(getContext(), getActivity(), videoList, null);

        videoRecycler.setHasFixedSize(true);
        videoRecycler.setItemViewCacheSize(10);
        // A viewAsLayout of 0 gives a vertical list and 1 gives a grid whose column count comes
        // from resources. Any other value sets no layout manager.
        if (prefs.viewAsLayout == 0) {
            linearLayoutManager = new LinearLayoutManager(getContext());
            videoRecycler.setLayoutManager(linearLayoutManager);
        } else if (prefs.viewAsLayout == 1) {
            gridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.grid_span_count));
            videoRecycler.setLayoutManager(gridLayoutManager);
        }
        videoRecycler.setAdapter(videoAdapter);
        videoAdapter.notifyDataSetChanged();
    };



    /**
     * Queries only the rows whose BUCKET_ID equals id. The ORDER BY text is the Prefs column and
     * direction joined by a space. Each row becomes a Video whose content URI is GPApp.collection
     * with the row id appended. A null cursor yields an empty list.
     */
    private ArrayList<Video> getAllVideos(String id) {

        ArrayList<Video> tempList=new ArrayList<>();
        String[] projection={
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.BUCKET_ID
        };

        String sortBy = prefs.sortByOnlyVideo;
        String sortOrder = prefs.sortOrderOnlyVideo;

        Cursor cursor = getContext().getContentResolver().query(GPApp.collection, projection,
                MediaStore.Video.Media.BUCKET_ID + " =? ", new String[]{id}, sortBy + " " + sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long videoId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                // Only the id, title, URI, duration and size are filled from the row. The
                // remaining Video fields are passed as null or false.
                tempList.add(new Video(videoId, cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)),
                        ContentUris.withAppendedId(GPApp.collection, videoId),
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)),
                        null, null, false, null, null));
            }
            cursor.close();
        }
        return tempList;
    }


    /**
     * Content observer that reloads this folder's videos whenever the MediaStore video collection
     * reports a change.
     */
    class MyObserver extends ContentObserver
    {

        public MyObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, @Nullable Uri uri) {
            super.onChange(selfChange, uri);
            try {
                // The adapter shows videoList itself, so it is refilled in place; any exception
                // is printed and the adapter is left as it was.
                videoList.clear();
                videoList.addAll(getAllVideos(folderId));
                videoAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
