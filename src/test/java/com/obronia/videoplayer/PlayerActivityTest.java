/*
 * Launches PlayerActivity with an intent carrying a Video list and a start index, after
 * registering real files with an installed MediaStoreProvider. The tests check list playback,
 * resume positions, the equalizer, speed, sleep-timer and stereo-mode dialogs. The player and
 * equalizer are static on PlayerActivity, and the sleep timer is static on GPApp, so @After
 * releases the player and clears the timer between tests. The videos list is shared by every start
 * call within one test, so start(0) with no files relaunches the same list. waitUntil pumps the
 * main looper while the player's own threads progress.
 */
package com.obronia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

import mediastore.MediaStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Optional;
import java.util.function.BooleanSupplier;

/**
 * The player screen and its dialogs, started as a video row starts it.
 * The files are real: MP3 frames, whose duration media3 reads but which Robolectric has no decoder
 * for, so the player plays on its clock, which stands still here; and a WAV, which Robolectric's
 * audio output plays through at once.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Holds the generated media files; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Grows with each start call in a test, and is never cleared between them.
     */
    private final ArrayList<Video> videos = new ArrayList<>();
    private MediaStoreProvider store;

    @Before
    public void installStore() {
        // Installed before each test so that start can register files and get content ids back.
        store = MediaStoreProvider.install();
    }

    @After
    public void release() {
        // The player lives in a static field, so it is released here or it would carry over into
        // the next test.
        if (PlayerActivity.player != null) PlayerActivity.player.release();
        // A static timer left by one test would otherwise still be set when the next test starts.
        GPApp.sleepTimer = null;
    }

    @Test
    public void playsTheListFromTheTappedVideo() throws Exception {
        // Index 1 starts on b.mp3 while both files are queued, a at 0 and b at 1.
        ActivityController<PlayerActivity> controller = start(1, mp3("a.mp3"), mp3("b.mp3"));
        PlayerActivity activity = controller.get();
        ExoPlayer player = PlayerActivity.player;
        TextView title = activity.findViewById(R.id.video_title_view);
        assertEquals(2, player.getMediaItemCount());
        assertEquals(videos.get(0).path, player.getMediaItemAt(0).localConfiguration.uri);
        assertEquals(1, player.getCurrentMediaItemIndex());
        assertEquals("b.mp3", title.getText().toString());
        // Prefs records the current item's uri, and the record follows each prev and next step
        // below.
        assertEquals(videos.get(1).path, new Prefs(activity).mediaUri);
        waitUntil(player::isPlaying);

        activity.findViewById(R.id.exo_prev).performClick();
        assertEquals(0, player.getCurrentMediaItemIndex());
        assertEquals("a.mp3", title.getText().toString());
        assertEquals(videos.get(0).path, new Prefs(activity).mediaUri);
        activity.findViewById(R.id.exo_next).performClick();
        assertEquals(1, player.getCurrentMediaItemIndex());

        Toolbar toolbar = activity.findViewById(R.id.player_toolbar);
        ArrayList<View> upArrow = new ArrayList<>();
        // The up arrow has no id, so it is found by the toolbar's navigation content description.
        toolbar.findViewsWithText(upArrow, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        upArrow.get(0).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the activity clears the static player.
        assertNull(PlayerActivity.player);
    }

    @Test
    public void resumesWhereItWasLeftButNotAFinishedVideo() throws Exception {
        ActivityController<PlayerActivity> controller = start(0, mp3("a.mp3"));
        waitUntil(PlayerActivity.player::isPlaying);
        // 3000 ms into the roughly ten-second a.mp3.
        PlayerActivity.player.seekTo(3000);
        controller.pause().stop().destroy();

        // No files are passed, so the same list relaunches and the saved 3000 ms comes back,
        // within 500 ms.
        controller = start(0);
        assertEquals(3000, PlayerActivity.player.getCurrentPosition(), 500);
        waitUntil(PlayerActivity.player::isPlaying);
        // Left one second before the end: Prefs takes it as finished.
        PlayerActivity.player.seekTo(PlayerActivity.player.getDuration() - 1000);
        controller.pause().stop().destroy();

        start(0);
        // A position under one second shows the near-end position was not restored.
        assertTrue(PlayerActivity.player.getCurrentPosition() < 1000);
    }

    @Test
    @Config(shadows = ThreePresetEqualizer.class)
    public void equalizerSwitchActsOnThePlayersEqualizerAndIsKept() throws Exception {
        ActivityController<PlayerActivity> controller = start(0, mp3("a.mp3"));
        PlayerActivity activity = controller.get();
        View button = activity.findViewById(R.id.exo_equalizer);
        // Fresh prefs have no equalizer enabled, so the button starts off.
        assertFalse(button.isActivated());

        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SwitchMaterial) dialog.findViewById(R.id.equalizer_enable_switch)).setChecked(true);
        // The switch enables the player's static Equalizer, saves the flag in Prefs and activates
        // the button, all from one toggle.
        assertTrue(PlayerActivity.equalizer.getEnabled());
        assertTrue(new Prefs(activity).equalizerEnabled);
        assertTrue(button.isActivated());
        ((ChipGroup) dialog.findViewById(R.id.preset_selector)).check(2);
        // Checking the chip with id 2 saves a preset of 2.
        assertEquals(2, new Prefs(activity).equalizerPreset);
        controller.pause().stop().destroy();

        // A new launch re-applies both the enabled flag and the preset from Prefs to the new
        // equalizer.
        start(0);
        assertTrue(PlayerActivity.equalizer.getEnabled());
        assertEquals(2, PlayerActivity.equalizer.getCurrentPreset());
    }

    /** A device's equalizer with three presets, the first one current; Robolectric's has none. */
    @Implements(Equalizer.class)
    public static class ThreePresetEqualizer extends ShadowEqualizer {
        /**
         * Each request buffer holds a 4-byte parameter id written with an absolute put, so its
         * position stays 0 and ByteBuffer.equals compares the whole buffer. Any id not handled
         * here goes to Robolectric's default.
         */
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            if (parameter.equals(nativeOrder(4).putInt(0, Equalizer.PARAM_GET_NUM_OF_PRESETS))) {
                // The preset count is returned as a 2-byte short in native order, here 3.
                return Optional.of(nativeOrder(2).putShort(0, (short) 3));
            }
            if (parameter.equals(nativeOrder(4).putInt(0, Equalizer.PARAM_CURRENT_PRESET))) {
                // ByteBuffer.allocate zero-fills, so the short reads as 0.
                return Optional.of(nativeOrder(2));
            }
            return super.getDefaultParameter(parameter);
        }

        private static ByteBuffer nativeOrder(int size) {
            return ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        }
    }

    @Test
    public void speedButtonsSetThePlayersSpeed() throws Exception {
        PlayerActivity activity = start(0, mp3("a.mp3")).get();
        activity.findViewById(R.id.playback_speed_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // One press of plus takes the speed from 1.0 to 1.01.
        dialog.findViewById(R.id.speed_plus_btn).performClick();
        assertEquals(1.01f, PlayerActivity.player.getPlaybackParameters().speed, 0.0001f);
        assertEquals("1.01X", ((EditText) dialog.findViewById(R.id.current_play_speed)).getText().toString());
        // The speed button is activated at 1.01, and the reset below deactivates it again.
        assertTrue(activity.findViewById(R.id.playback_speed_btn).isActivated());

        dialog.findViewById(R.id.speed_reset_btn).performClick();
        assertEquals(1f, PlayerActivity.player.getPlaybackParameters().speed, 0f);
        assertFalse(activity.findViewById(R.id.playback_speed_btn).isActivated());
    }

    @Test
    public void speedStopsAtAQuarter() throws Exception {
        start(0, mp3("a.mp3")).get().findViewById(R.id.playback_speed_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        ((SeekBar) dialog.findViewById(R.id.speed_slider)).setProgress(10);
        assertEquals(0.25f, PlayerActivity.player.getPlaybackParameters().speed, 0f);
        assertFalse(dialog.findViewById(R.id.speed_minus_btn).isEnabled());
    }

    @Test
    public void sleepTimerCountsDownAndStops() throws Exception {
        PlayerActivity activity = start(0, mp3("a.mp3")).get();
        View button = activity.findViewById(R.id.sleep_timer_btn);
        TextView text = activity.findViewById(R.id.sleep_timer_text);
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.minutes_picker)).setValue(2);
        dialog.findViewById(R.id.start_timer_btn).performClick();

        // invokeTick passes the milliseconds left: 61,000 ms shows as 0:01:01 in h:mm:ss form.
        shadowOf(GPApp.sleepTimer).invokeTick(61_000);
        assertEquals("0:01:01", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertTrue(button.isActivated());

        // Pressing the button while the timer runs reopens the dialog, whose stop button cancels
        // the timer.
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.stop_timer_btn).performClick();
        assertNull(GPApp.sleepTimer);
        assertFalse(GPApp.isSleepTimerRunning);
        assertEquals(View.GONE, text.getVisibility());
        assertFalse(button.isActivated());
    }

    @Test
    public void sleepTimerNeedsATimeAndPausesAtItsEnd() throws Exception {
        PlayerActivity activity = start(0, mp3("a.mp3")).get();
        waitUntil(PlayerActivity.player::isPlaying);
        activity.findViewById(R.id.sleep_timer_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With both pickers at zero, start does nothing and no timer is created.
        dialog.findViewById(R.id.start_timer_btn).performClick();
        assertNull(GPApp.sleepTimer);

        ((NumberPicker) dialog.findViewById(R.id.hours_picker)).setValue(1);
        dialog.findViewById(R.id.start_timer_btn).performClick();
        // After a one-hour tick, finish pauses the player by clearing play-when-ready and hides
        // the countdown.
        shadowOf(GPApp.sleepTimer).invokeTick(3_600_000);
        shadowOf(GPApp.sleepTimer).invokeFinish();
        assertFalse(PlayerActivity.player.getPlayWhenReady());
        assertFalse(GPApp.isSleepTimerRunning);
        assertEquals(View.GONE, activity.findViewById(R.id.sleep_timer_text).getVisibility());
    }

    @Test
    public void stereoModePickIsRecordedAndShown() throws Exception {
        ActivityController<PlayerActivity> controller = start(0, wav("tone.wav"));
        // The WAV plays through Robolectric's audio output, so an audio format appears once it is
        // loaded.
        waitUntil(() -> PlayerActivity.player.getAudioFormat() != null);
        controller.get().findViewById(R.id.audio_track_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        ((RadioGroup) dialog.findViewById(R.id.stereo_modes_group)).check(R.id.mono_mode);
        // Mono sets the dialog's stereoMode to 0 and shows that number in a toast.
        assertEquals(0, (int) ReflectionHelpers.getField(dialog, "stereoMode"));
        assertEquals("0", ShadowToast.getTextOfLatestToast());

        // An empty file has no audio track, so the player has no audio format.
        controller.pause().stop().destroy();
        // Index 1 is silent.mp4, appended after tone.wav in the shared list.
        PlayerActivity activity = start(1, folder.newFile("silent.mp4")).get();
        assertNull(PlayerActivity.player.getAudioFormat());
        activity.findViewById(R.id.audio_track_btn).performClick();
        RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.stereo_modes_group);
        // Even with no audio format, picking stereo records 3 and reverse stereo records 2.
        group.check(R.id.stereo_mode);
        assertEquals("3", ShadowToast.getTextOfLatestToast());
        group.check(R.id.reverse_stereo_mode);
        assertEquals("2", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Starts the player as Utils.sendPlaylistToPlayer does, with the files given (else the last
     * ones) seeded into the MediaStore stand-in.
     */
    private ActivityController<PlayerActivity> start(int index, File... files) {
        // Each file is registered with the store, and the returned id is appended to
        // GPApp.collection to form the content uri the player opens.
        for (File file : files) {
            Video video = new Video();
            video.name = file.getName();
            video.path = ContentUris.withAppendedId(GPApp.collection, store.addVideo(file, 0));
            videos.add(video);
        }
        // The intent carries the whole accumulated list, not just the files passed to this call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putParcelableArrayListExtra("videos", videos).putExtra("index", index);
        // setup runs create, start and resume, so the player exists when this returns.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    /** Lets the player's own threads work until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus main-looper idling, about five seconds, before
        // the final assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** About ten seconds of silent 128 kbit/s MP3 frames. */
    private File mp3(String name) throws Exception {
        // Only the first three header bytes are set and the rest of each frame stays zero.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        File file = new File(folder.getRoot(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // 383 frames of 417 bytes is 159,711 bytes, which at 128 kbit/s is about 9.98 seconds.
            for (int i = 0; i < 383; i++) out.write(frame);
        }
        return file;
    }

    /** One second of silent 16-bit mono PCM at 8 kHz. */
    private File wav(String name) throws Exception {
        // A 44-byte header plus 16,000 data bytes, which is 8000 samples of 2 bytes each, or one
        // second.
        ByteBuffer wav = ByteBuffer.allocate(44 + 16_000).order(ByteOrder.LITTLE_ENDIAN);
        // Standard RIFF/WAVE header: the RIFF size is 36 plus the data size, then a 16-byte fmt
        // chunk giving PCM format 1, one channel, 8000 Hz, 16,000 bytes per second, block align 2
        // and 16 bits per sample, then the data chunk size.
        wav.put("RIFF".getBytes()).putInt(36 + 16_000).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16_000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(16_000);
        File file = new File(folder.getRoot(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return file;
    }
}
