package com.obronia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.media3.common.MediaMetadata;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.videoplayer.ui.MainActivity2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import mediastore.MediaStoreProvider;
import mediastore.StartApp;

/** The all-videos list: a row's options sheet, and the selection of many rows. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdapterTest {
    /**
     * Each test gets fresh files, which are removed after it.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private Application app;
    private MainActivity2 main;
    private RecyclerView list;
    private VideoAdapter adapter;

    /** Two videos, Beta newer than Alpha, shown by VideosFragment in the main screen. */
    @Before
    public void showAllVideos() throws Exception {
        MediaStoreProvider store = MediaStoreProvider.install();
        // Each file adds 60 s to the time before it is set, so Alpha gets 1_700_000_060_000 and
        // Beta gets 1_700_000_120_000; the tests expect Beta at position 0.
        long time = 1_700_000_000_000L;
        for (String name : new String[]{"Alpha.mp4", "Beta.mp4"}) {
            File file = temp.newFile(name);
            file.setLastModified(time += 60_000);
            store.addVideo(file, 1000);
        }
        StartApp.grantStorage();
        app = RuntimeEnvironment.getApplication();
        // This must be set before the activity is built, so the main screen opens on the videos
        // list.
        new Prefs(app).updateLaunchFragment("videosFragment");
        main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The list is looked up inside the check because the fragment may not have added it yet;
        // waiting for two children makes sure both rows are bound.
        idleUntil(() -> (list = main.findViewById(R.id.videos_recyclerview)) != null && list.getChildCount() == 2);
        adapter = (VideoAdapter) list.getAdapter();
    }

    @Test
    public void moreOptionsPlayShareRenameDeleteAndShowProperties() throws Exception {
        Video beta = adapter.videoList.get(0);
        // Row 1 is Alpha, so PlayerActivity gets index 1, the row's position.
        options(1).findViewById(R.id.play_option).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("index", -1));

        Dialog sheet = options(0);
        assertEquals("Beta.mp4", text(sheet, R.id.video_title_view));
        sheet.findViewById(R.id.share_option).performClick();
        // The started intent is a chooser; the send intent is wrapped in its EXTRA_INTENT.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(beta.path, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        // With the 24-hour setting, the dialog's date can match the HH:mm pattern expected below.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        options(0).findViewById(R.id.properties_option).performClick();
        Dialog properties = ShadowDialog.getLatestDialog();
        File file = new File(temp.getRoot(), "Beta.mp4");
        assertEquals("Beta.mp4", text(properties, R.id.title_text));
        assertEquals(file.getAbsolutePath(), text(properties, R.id.uri_text));
        // The temporary files are empty, so the expected size is 0 bytes in the platform's short
        // format.
        assertEquals(Formatter.formatShortFileSize(app, 0), text(properties, R.id.size_text));
        assertEquals(new SimpleDateFormat("MMMM d, yyyy, HH:mm").format(new Date(file.lastModified())),
                text(properties, R.id.date_text));
        // A player's properties built from its metadata alone: no path to show.
        Dialog metadataOnly = new PlayerPropertiesDialog(main, 0, new MediaMetadata.Builder().setTitle("Clip").build(), false);
        metadataOnly.show();
        assertEquals("Clip", text(metadataOnly, R.id.title_text));
        assertEquals("", text(metadataOnly, R.id.uri_text));

        options(0).findViewById(R.id.rename_option).performClick();
        // Renaming first sends a write-consent request with code 124 for Beta's URI.
        assertEquals(Arrays.asList(beta.path), requestedUris(124, "create_write_request"));
        // The spaces around the name are there because the check below expects the title without
        // them.
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("  Holiday.mp4 ");
        confirm();
        // The new title only shows once the list has reloaded in the background, so the test waits
        // for it.
        idleUntil(() -> "Holiday.mp4".equals(title(0)));
        assertEquals("Holiday.mp4", title(0));

        options(0).findViewById(R.id.delete_option).performClick();
        confirm();
        assertEquals(Arrays.asList(beta.path), requestedUris(GPApp.DELETE_VIDEO_REQUEST_CODE, "create_delete_request"));
    }

    @Test
    public void longPressSelectsManyToShareAndDeleteAtOnce() throws Exception {
        // The long press starts the action mode with that row already selected.
        row(0).performLongClick();
        assertEquals("1 selected", modeTitle());
        row(1).performClick();
        assertEquals("2 selected", modeTitle());
        row(1).performClick();
        assertEquals("1 selected", modeTitle());
        modeAction(R.id.select_all_items);
        assertEquals("2 selected", modeTitle());
        // Select-all while every row is selected clears them all, giving "0 selected".
        modeAction(R.id.select_all_items);
        assertEquals("0 selected", modeTitle());
        // With nothing selected, sharing shows a toast instead of starting a chooser.
        modeAction(R.id.share_selected_items);
        assertEquals(app.getString(R.string.videos_not_selected), ShadowToast.getTextOfLatestToast());

        modeAction(R.id.select_all_items);
        // Unchecking one row after select-all keeps it unchecked when the rows are redrawn.
        row(1).performClick();
        // This forces every row to rebind, so the check below reads the redrawn state.
        adapter.notifyDataSetChanged();
        assertEquals("1 selected", modeTitle());
        assertEquals(View.GONE, row(1).findViewById(R.id.checked_icon).getVisibility());
        modeAction(R.id.select_all_items);
        List<Uri> all = Arrays.asList(adapter.videoList.get(0).path, adapter.videoList.get(1).path);
        modeAction(R.id.share_selected_items);
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(all, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class));
        modeAction(R.id.play_selected_items);
        Intent play = shadowOf(app).getNextStartedActivity();
        // Playing the selection starts at index 0 and passes both videos under "videos".
        assertEquals(0, play.getIntExtra("index", -1));
        assertEquals(2, play.getParcelableArrayListExtra("videos", Video.class).size());

        modeAction(R.id.delete_item);
        confirm();
        assertEquals(all, requestedUris(GPApp.DELETE_VIDEO_REQUEST_CODE, "create_delete_request"));
        // After the delete is confirmed, the rows leave selection mode: the options button shows
        // again and the check icon hides.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.more_options_btn).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.checked_icon).getVisibility());
    }

    /** Runs the main looper while the loaders work in the background, until done (at most ~5 s). */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 50 rounds, each 20 ms of real sleep plus 80 ms of looper time; the loop stops as
        // soon as the condition holds.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
        }
    }

    /** Presses the positive button of the latest dialog; the dialog runs its listener from a message. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's listener only runs once the looper handles its message.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        // Idling first lets pending layout finish, since the holder must exist for itemView.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // This returns null while the position is not laid out, so idleUntil keeps polling instead
        // of failing.
        return holder == null ? null : text(holder.itemView, R.id.video_title);
    }

    private Dialog options(int position) {
        row(position).findViewById(R.id.more_options_btn).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Object parent, int id) {
        // A Dialog is not a View, so its own findViewById is used.
        View view = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * This searches depth first and returns the first EditText found, or null when there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The URIs of the system consent request (delete or write) that the screen last started. */
    private List<Uri> requestedUris(int requestCode, String method) {
        // The screen starts the consent PendingIntent for a result, and the shadow keeps the last
        // such request.
        ShadowActivity.IntentSenderRequest request = shadowOf(main).getLastIntentSenderRequest();
        assertEquals(requestCode, request.requestCode);
        // The PendingIntent comes from MediaStoreProvider.call: its saved intent's action is the
        // method name, and its clip data holds the URIs.
        Intent consent = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
        assertEquals(method, consent.getAction());
        List<Uri> uris = new ArrayList<>();
        ClipData clip = consent.getClipData();
        for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        return uris;
    }

    private String modeTitle() {
        // The bar's title holds the selection count, for example "2 selected".
        return String.valueOf(((ActionBarContextView) main.findViewById(R.id.action_mode_bar)).getTitle());
    }

    private void modeAction(int itemId) {
        ViewGroup bar = main.findViewById(R.id.action_mode_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The menu items live in the bar's ActionMenuView, and performIdentifierAction runs an
            // item as a tap would.
            if (bar.getChildAt(i) instanceof ActionMenuView) {
                ((ActionMenuView) bar.getChildAt(i)).getMenu().performIdentifierAction(itemId, 0);
            }
        }
        // The time lets any dialog, toast or started activity that the action posts take effect
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
