/*
 * Registers three 100-byte files in two temp folders with an installed MediaStoreProvider and
 * grants storage access through StartApp. It then runs SplashActivity, which must finish itself
 * and start MainActivity2. The intent it started is used to launch MainActivity2, whose rows, read
 * by StartApp.rows, must show each folder name with its video count as a plural string.
 */
package com.obronia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obronia.videoplayer.ui.MainActivity2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import mediastore.MediaStoreProvider;
import mediastore.StartApp;

/** The start: the splash opens the main screen, which lists the library's folders. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void splashOpensMainScreenListingFoldersWithCounts() throws Exception {
        MediaStoreProvider store = MediaStoreProvider.install();
        File movies = temp.newFolder("Movies");
        File clips = temp.newFolder("Clips");
        for (File file : new File[]{new File(movies, "a.mp4"), new File(movies, "b.mkv"), new File(clips, "c.mp4")}) {
            // Files.write creates each file with 100 zero bytes and returns its path for
            // registration.
            store.addVideo(Files.write(file.toPath(), new byte[100]).toFile(), 1000);
        }
        // Access is granted before the splash runs, so both screens start with it in place.
        StartApp.grantStorage();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());

        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        String one = main.getResources().getQuantityString(R.plurals.folder_video_count, 1, 1);
        String two = main.getResources().getQuantityString(R.plurals.folder_video_count, 2, 2);
        // The rows are compared as sets, so their order is not checked; Movies holds two videos
        // and Clips holds one.
        assertEquals(new HashSet<>(Arrays.asList("Movies | " + two, "Clips | " + one)),
                new HashSet<>(StartApp.rows(main)));
    }
}
