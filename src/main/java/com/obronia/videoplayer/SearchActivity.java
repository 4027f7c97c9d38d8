/*
 * Lists the device's video files, newest modified first, and filters that list as the user types
 * in the toolbar search bar. onCreate builds the adapter over the shared videos list and chooses a
 * RecyclerView, or a VerticalGridView on a TV box, under the same view id. It then starts a
 * CursorLoader. onCreateLoader queries MediaStore, and onLoadFinished refills videos from the
 * cursor and attaches the adapter. Each change to the search text passes the trimmed, lower-cased
 * query to a VideoFilter built over that adapter.
 */
package com.obronia.videoplayer;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.leanback.widget.VerticalGridView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Search screen that lists the device's videos and narrows the list as the user types.
 */
public final class SearchActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Built once in onCreate over videos; both the search filter and onLoadFinished act on it.
     */
    public VideoAdapter adapter;
    public RecyclerView videoRecyclerView;
    public TextView emptyText;
    public VerticalGridView videoVerticalGridView;
    /**
     * onLoadFinished clears and refills this same list instance, the one passed to the adapter's
     * constructor, instead of assigning a new list.
     */
    public ArrayList<Video> videos;
    /**
     * Decides which of videoRecyclerView or videoVerticalGridView is used; only that one is ever
     * assigned, so the other stays null.
     */
    public boolean isTv;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        isTv = Utils.isTvBox(this);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        emptyText = findViewById(R.id.list_empty_text);
        videos = new ArrayList<>();

        // The adapter is created before any data arrives, over the still-empty list.
        adapter = new VideoAdapter(getApplicationContext(), this, videos, emptyText);
        // Both branches look up R.id.videos_recycler, so on TV the view under that id must be a
        // VerticalGridView or the assignment fails with a ClassCastException.
        if (!isTv) {
            videoRecyclerView = findViewById(R.id.videos_recycler);
            videoRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        } else {
            videoVerticalGridView = findViewById(R.id.videos_recycler);
            videoVerticalGridView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        }
        // The search field sits inside the toolbar's layout, so it is looked up from the toolbar.
        TextInputEditText searchBar = toolbar.findViewById(R.id.search_bar);
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Normalises the text so matching ignores case and surrounding spaces, e.g. "  Cat
                // " becomes "cat"; Locale.ROOT keeps lower-casing the same whatever the device
                // language.
                String query = String.valueOf(s).trim().toLowerCase(Locale.ROOT);
                // A new VideoFilter is made on every change, and an empty query is passed on as
                // well.
                new VideoAdapter.VideoFilter(adapter).filter(query);

                if (query.length() > 0) {
                    if (videos != null && videos.isEmpty()) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // LoaderManager calls onCreateLoader only if no loader with id 3 exists yet, then delivers
        // its cursor to onLoadFinished.
        LoaderManager.getInstance(this).initLoader(3, null, this);
    }


    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        Integer idIndex = null;
        if (cursor != null) {
            // getColumnIndex gives -1 for a column the cursor lacks; reading with that index
            // throws inside the loop, the catch logs it and the field keeps its default.
            idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
        }
        Integer displayNameIndex = null;
        if (cursor != null) {
            displayNameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
        }
        Integer durationIndex = null;
        if (cursor != null) {
            durationIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
        }
        Integer sizeIndex = null;
        if (cursor != null) {
            sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
        }
        Integer typeIndex = null;
        if (cursor != null) {
            typeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
        }

        // Clearing first makes a reload replace the list instead of appending to rows from an
        // earlier load.
        if (videos != null) videos.clear();

        if (cursor != null) {
            cursor.moveToFirst();
        }

        // False for a null or empty cursor, so the loop is skipped and the adapter is still
        // attached below, over an empty list.
        boolean haveMore = cursor != null && cursor.getCount() > 0;
        while (haveMore) {
            // Each field starts at a fallback (0, "Video Title", MEDIA_TYPE_VIDEO) that stays in
            // place if its read throws, so one bad column does not drop the row.
            long id = 0;
            try {
                id = cursor.getLong(idIndex);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            String title = "Video Title";
            try {
                title = cursor.getString(displayNameIndex);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            long duration = 0;
            try {
                duration = cursor.getLong(durationIndex);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            long size = 0;
            try {
                size = cursor.getLong(sizeIndex);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            int type = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            try {
                type = cursor.getInt(typeIndex);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // For a video row with id 42 this gives the Video collection's content URI with /42
            // appended; other rows get an Audio collection URI.
            Uri uri = type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ?
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                    : ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);


            // Only video rows enter the list; images, audio and other files returned by the Files
            // query are skipped.
            if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                videos.add(new Video(id, title, uri, (int) duration, (int) size, null, null, false, null, null));
                // The new row's position is always the last index, size minus one.
                adapter.notifyItemInserted(videos.size() - 1);
            }
            haveMore = cursor.moveToNext();
        }
        // The adapter is attached only after loading ends, to whichever view onCreate set up.
        if (!isTv) {
            videoRecyclerView.setAdapter(adapter);
        } else {
            videoVerticalGridView.setAdapter(adapter);
        }
    }


    /**
     * Nothing to release here: each row is read into a Video object and the cursor itself is not
     * stored.
     */
    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
    }


    /**
     * Neither id nor args is read, so every loader gets the same query.
     */
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries the whole external Files collection rather than only videos. onLoadFinished
        // sorts the rows out by MEDIA_TYPE.
        Uri uri = MediaStore.Files.getContentUri("external");

        // onLoadFinished reads _ID, DISPLAY_NAME, DURATION, SIZE and MEDIA_TYPE by name, so those
        // columns must stay in this projection.
        String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.MediaColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.MEDIA_TYPE
        };

        // Newest modified first; rows reach onLoadFinished in this order, which becomes the list
        // order.
        String sort = MediaStore.Files.FileColumns.DATE_MODIFIED + " desc";
        return new CursorLoader(SearchActivity.this, uri, projection, null, null, sort);
    }
}
