/*
 * These Robolectric tests run the start screen, the folder screens and the sort dialog against a
 * MediaStoreProvider that is installed before each test and seeded with real files in a temporary
 * folder. Each test seeds videos through video, then either grants storage through StartApp or
 * denies it through Dexter's screen. It then waits for the loaders with loaded or waitFor before
 * reading row texts with folders, videos and rows. Several tests add a video after the first load
 * and wait for the list to grow, so they cover lists that follow library changes without a
 * restart.
 */
package com.obronia.videoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.obronia.videoplayer.ui.MainActivity2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import mediastore.MediaStoreProvider;
import mediastore.StartApp;

/** The start's permission dialog, folders, a folder's videos, all videos, sort and view. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Gives each test a fresh directory, removed afterwards, to hold the seeded video files.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private MediaStoreProvider store;

    @Before
    public void setUp() {
        // Installed again before each test; video seeds it through this field.
        store = MediaStoreProvider.install();
    }

    @Test
    public void withoutPermissionTheDialogAsksAgainOpensSettingsOrExits() {
        // The one permission that deny expects Dexter to request, checked there against the
        // request's array.
        String permission = Manifest.permission.READ_MEDIA_VIDEO;
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Dexter asks through its own screen; a first refusal may be asked about again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        // With a rationale allowed, the dialog offers to ask again, which the allow_access text
        // shows.
        deny(permission);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView allow = dialog.findViewById(R.id.allow_btn);
        assertEquals(app.getString(R.string.allow_access), allow.getText().toString());
        // Asking again starts Dexter's screen once more, and the next deny reads that intent.
        allow.performClick();

        // Asked again and now denied for good: the dialog sends the user to the app's settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        deny(permission);
        allow = ShadowDialog.getLatestDialog().findViewById(R.id.allow_btn);
        assertEquals(app.getString(R.string.open_settings), allow.getText().toString());
        // With no rationale left, the same button opens the app's details settings. No fragment
        // was ever placed, because permissionAllowed never ran.
        allow.performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        // A fresh activity checks the third choice, where exit finishes the screen.
        MainActivity2 next = Robolectric.buildActivity(MainActivity2.class).setup().get();
        deny(permission);
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_app_btn).performClick();
        assertTrue(next.isFinishing());
    }

    @Test
    public void foldersShowOneGridCellPerBucketAndFollowTheLibrary() throws Exception {
        // Set before start, so the folders fragment reads grid mode when it builds its list.
        new Prefs(app).updateViewAsLayout(1);
        // The sizes and durations are equal; only the modified seconds differ, and those fix the
        // order of the cells.
        video("Movies", "a.mp4", 10, 1000, 100);
        video("Movies", "b.mp4", 10, 1000, 200);
        video("Clips #1", "c.mp4", 10, 1000, 300);
        MainActivity2 main = start();
        RecyclerView list = main.findViewById(R.id.folders_recyclerview);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // Newest first (the default sort), one cell per bucket with its name and video count.
        assertEquals(Arrays.asList("Clips #1 | 1 video", "Movies | 2 videos"), folders(list));

        // At 400 seconds this is the newest video, so once the list updates from the library it
        // must come first.
        video("Shows", "d.mp4", 10, 1000, 400);
        // waitFor gives up after its rounds without failing, so the assertion below is what fails
        // if the update never arrives.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Shows | 1 video", folders(list).get(0));
    }

    @Test
    public void emptyLibraryShowsTheEmptyTextOnEitherLaunchScreen() throws Exception {
        // No videos are seeded, so the default folders screen shows its empty text.
        MainActivity2 main = start();
        TextView empty = main.findViewById(R.id.list_empty_text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(app.getString(R.string.no_folders_available_on_your_device), empty.getText().toString());

        // Switching the launch preference and starting again checks the videos screen's empty text
        // as well.
        new Prefs(app).updateLaunchFragment(app.getString(R.string.videos_fragment));
        main = start();
        assertTrue(main.findViewById(R.id.videos_recyclerview).isShown());
        assertEquals(View.VISIBLE, main.findViewById(R.id.list_empty_text).getVisibility());
    }

    @Test
    public void folderRowOpensItsVideosTitledWithItsNameAndUpLeaves() throws Exception {
        video("Movies", "a.mp4", 10, 1000, 100);
        video("Movies", "b.mp4", 10, 1000, 200);
        video("Clips", "c.mp4", 10, 1000, 300);
        MainActivity2 main = start();
        RecyclerView folders = main.findViewById(R.id.folders_recyclerview);
        // The row index is taken from the texts, so the click does not depend on the row order.
        folders.getChildAt(folders(folders).indexOf("Movies | 2 videos")).performClick();

        Intent open = shadowOf(main).getNextStartedActivity();
        // The click only records an intent; building FoldersActivity from that intent runs the
        // screen the row would open.
        FoldersActivity folder = Robolectric.buildActivity(FoldersActivity.class, open).setup().get();
        assertEquals("Movies", folder.getSupportActionBar().getTitle().toString());
        loaded(folder);
        // Newest first within the folder: b at 200 comes before a at 100. Only the titles are
        // compared.
        assertEquals(Arrays.asList("b.mp4", "a.mp4"), videos(folder.findViewById(R.id.videos_recyclerview), 1));

        // android.R.id.home is the toolbar's up item, which finishes the folder screen.
        shadowOf(folder).clickMenuItem(android.R.id.home);
        assertTrue(folder.isFinishing());
    }

    @Test
    public void videosLaunchScreenListsEveryVideoWithDurationAndSize() throws Exception {
        new Prefs(app).updateLaunchFragment(app.getString(R.string.videos_fragment));
        // 65_000 ms shows as 01:05 and 3_000 ms as 00:03, while 2000 and 1000 bytes show as 2.0 kB
        // and 1.0 kB.
        video("Movies", "a.mp4", 2000, 65_000, 100);
        video("Clips", "b.mp4", 1000, 3_000, 200);
        MainActivity2 main = start();
        assertEquals(Arrays.asList("b.mp4 | 00:03 | 1.0 kB", "a.mp4 | 01:05 | 2.0 kB"),
                videos(main.findViewById(R.id.videos_recyclerview), 3));
    }

    @Test
    public void rootFoldersFragmentAndFolderVideosFragmentListByFolderAndFollowTheLibrary() throws Exception {
        video("Movies", "a.mp4", 10, 1000, 100);
        video("Clips #1", "b.mp4", 10, 1000, 200);
        // Storage is granted first, then the fragments are hosted in a plain AppCompatActivity
        // without MainActivity2.
        StartApp.grantStorage();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FoldersFragment()).commitNow();
        RecyclerView folders = host.findViewById(R.id.folders_recyclerview);
        // Idling the main looper delivers the loader's result before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Clips #1 | 1 video", "Movies | 1 video"), folders(folders));
        folders.getChildAt(0).performClick();
        Bundle args = new Bundle();
        // The folder row's click starts an intent; its folder_id extra is passed on as the "id"
        // argument of the folder videos fragment.
        args.putString("id", shadowOf(host).getNextStartedActivity().getStringExtra("folder_id"));

        FolderVideosFragment fragment = new FolderVideosFragment();
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        RecyclerView list = host.findViewById(R.id.video_recycler);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the one video of Clips #1 shows: 10 bytes appear as 10 B and 1000 ms as 00:01.
        assertEquals(Arrays.asList("b.mp4 | 00:01 | 10 B"), videos(list, 3));
        video("Clips #1", "c.mp4", 10, 1000, 300);
        waitFor(() -> list.getChildCount() == 2);
        // c.mp4 was modified later, so it goes above b.mp4.
        assertEquals(Arrays.asList("c.mp4", "b.mp4"), videos(list, 1));
    }

    @Test
    public void sortDialogApplySavesPrefsAndRebuildsInTheNewOrderAndLayout() throws Exception {
        // By date the order is c, b, a, and by name it is a, b, c, so the final order shows which
        // sort was applied.
        video("Movies", "a.mp4", 10, 1000, 100);
        video("Movies", "c.mp4", 10, 1000, 300);
        video("Clips", "b.mp4", 10, 1000, 200);
        StartApp.grantStorage();
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        loaded(controller.get());
        shadowOf(controller.get()).clickMenuItem(R.id.sort);
        SortDialog dialog = (SortDialog) ShadowDialog.getLatestDialog();
        // The asserts below show what these positions pick: the videos launch screen, grid view,
        // sort by display name, and ascending order.
        dialog.viewModeSpinner.setSelection(1);
        dialog.viewAsSpinner.setSelection(1);
        dialog.sortBySpinner.setSelection(1);
        dialog.sortOrderSpinner.setSelection(0);
        // Apply both saves the choices to Prefs and rebuilds the main screen, and both effects are
        // checked below.
        dialog.applyButton.performClick();

        Prefs prefs = new Prefs(app);
        assertEquals(Arrays.asList("videosFragment", "1", "_display_name", "asc"), Arrays.asList(
                prefs.launchFragment, "" + prefs.viewAsLayout, prefs.sortByOnlyVideo, prefs.sortOrderOnlyVideo));
        // Lets the work queued by apply run before the screen is read again through the
        // controller.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity2 rebuilt = controller.get();
        loaded(rebuilt);
        RecyclerView list = rebuilt.findViewById(R.id.videos_recyclerview);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // Ascending by name, which is the reverse of the date order.
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), videos(list, 1));
    }

    /** A real file of the given size and age in the named folder, seeded into the library. */
    private void video(String folder, String name, int size, long durationMs, long modifiedSeconds) throws Exception {
        // Videos written into the same named directory show as one folder in the tests above.
        File dir = new File(temp.getRoot(), folder);
        dir.mkdirs();
        // The file's length is the requested size in bytes, all zeros.
        File file = Files.write(new File(dir, name).toPath(), new byte[size]).toFile();
        // setLastModified takes milliseconds, so the given seconds are multiplied by 1000. For
        // example, 300 becomes 300000.
        file.setLastModified(modifiedSeconds * 1000);
        // The zero-filled bytes carry no duration, so the duration is handed to the store along
        // with the file.
        store.addVideo(file, durationMs);
    }

    /** With storage allowed, the main screen once its list has loaded. */
    private MainActivity2 start() throws InterruptedException {
        StartApp.grantStorage();
        return loaded(Robolectric.buildActivity(MainActivity2.class).setup().get());
    }

    /** Waits until the screen's loader has delivered (the progress bar is gone) and its rows are laid out. */
    private static <T extends Activity> T loaded(T activity) throws InterruptedException {
        // The progress bar is missing until the fragment's view is inflated, hence the null check
        // before its visibility is read.
        waitFor(() -> activity.findViewById(R.id.progressbar) != null
                && activity.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        // An extra 100 ms of looper time lets the RecyclerView lay out the rows that the load
        // inserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Runs the main looper while loaders work in the background, until done (at most about 5 s). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms of real time so background loader threads can progress, then
        // runs 40 ms of looper time for their main-thread posts. Running out of rounds returns
        // quietly.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        }
    }

    /** Dexter's screen asks the system for the permission, and the user refuses. */
    private void deny(String permission) {
        // Dexter starts its own activity for the request; building it from that recorded intent
        // lets the permission request be answered by hand.
        Intent ask = shadowOf(app).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
        // Passing PERMISSION_DENIED into Dexter's result callback acts as the user's refusal, and
        // idling lets the app's dialog appear.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> folders(RecyclerView list) {
        // Each folder cell becomes its title and count, for example "Movies | 2 videos".
        return rows(list, R.id.folder_title, R.id.folder_video_count);
    }

    /** The first n of each video row's title, duration and size. */
    private static List<String> videos(RecyclerView list, int n) {
        // copyOf keeps the first n ids: 1 gives titles only, and 3 gives title, duration and size.
        return rows(list, Arrays.copyOf(new int[]{R.id.video_title, R.id.video_duration_text, R.id.video_size}, n));
    }

    /** Each row's texts of the given views, joined by " | ". */
    private static List<String> rows(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        // Only rows laid out as children are read, so the lists hold what is on screen rather than
        // the whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            for (int id : ids) {
                texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
            }
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }
}
