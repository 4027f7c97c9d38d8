/*
 * Registers empty temp files with an installed MediaStoreProvider, each a minute newer than the
 * last, then opens SearchActivity and reads the titles of the rows it lays out. titles pumps the
 * main looper in short steps until both the adapter and the visible children hold the expected
 * count, because loading and filtering finish later. The tests check newest-first order, that an
 * audio row is left out, trimmed case-insensitive filtering, an empty library and the television
 * layout.
 */
package com.obronia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mediastore.MediaStoreProvider;

/** Search: SearchActivity lists the library's videos and narrows them as the user types. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Seeds the stand-in with the files, each newer than the one before, and opens the search. */
    private SearchActivity start(String... names) throws Exception {
        MediaStoreProvider store = MediaStoreProvider.install();
        // The start time is in milliseconds and each file adds a minute to it, so the last name
        // given is the newest.
        long time = 1_700_000_000_000L;
        for (String name : names) {
            File file = temp.newFile(name);
            file.setLastModified(time += 60_000);
            store.addVideo(file, 1000);
        }
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /** Runs the main looper while the loader and the filter work, until the list holds count rows. */
    private static List<String> titles(RecyclerView list, int count) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        // Up to 50 rounds of a 20 ms real sleep plus 80 ms of looper time; if the count is never
        // reached, the last titles are returned and the caller's assert fails.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
            titles.clear();
            for (int j = 0; j < list.getChildCount(); j++) {
                titles.add(((TextView) list.getChildAt(j).findViewById(R.id.video_title)).getText().toString());
            }
            // Both counts are checked, because the adapter can report the count before the rows
            // are laid out as children.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() == count && titles.size() == count) break;
        }
        return titles;
    }

    @Test
    public void listsVideosNewestFirstAndNarrowsToTypedText() throws Exception {
        SearchActivity search = start("Old Holiday.mp4", "clip.mkv", "holiday 2.mp4");
        // This audio row is newer than every video and is inserted straight into the files table;
        // its absence from the list shows that audio rows are left out.
        ContentValues song = new ContentValues();
        song.put(MediaStore.MediaColumns.DISPLAY_NAME, "holiday song.mp3");
        song.put(MediaStore.MediaColumns.DATE_MODIFIED, 1_800_000_000L);
        song.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), song);
        RecyclerView list = search.findViewById(R.id.videos_recycler);
        // holiday 2.mp4 was added last, so it is the newest and comes first.
        assertEquals(Arrays.asList("holiday 2.mp4", "clip.mkv", "Old Holiday.mp4"), titles(list, 3));

        TextView searchBar = search.findViewById(R.id.search_bar);
        // Mixed case and surrounding spaces still match both holiday titles.
        searchBar.setText(" HOLIday ");
        assertEquals(Arrays.asList("holiday 2.mp4", "Old Holiday.mp4"), titles(list, 2));
        // Clearing the text restores the full list.
        searchBar.setText("");
        assertEquals(Arrays.asList("holiday 2.mp4", "clip.mkv", "Old Holiday.mp4"), titles(list, 3));
    }

    @Test
    public void emptyLibraryListsNothing() throws Exception {
        SearchActivity search = start();
        assertEquals(Collections.emptyList(), titles(search.findViewById(R.id.videos_recycler), 0));
    }

    @Test
    @Config(qualifiers = "television")
    public void tvListsInVerticalGridView() throws Exception {
        SearchActivity search = start("clip.mp4");
        assertTrue(search.findViewById(R.id.videos_recycler) instanceof VerticalGridView);
        assertEquals(Collections.singletonList("clip.mp4"), titles(search.videoVerticalGridView, 1));
    }
}
