/*
 * Writes through one Prefs instance and reads through a new Prefs(app), so a check passes only if
 * the value reached the shared preferences and not just the first instance's memory. The cases
 * cover playback positions and how near the end they are dropped, the cap on stored positions,
 * content-uri matching, saved audio tracks, subtitles and folders, non-persistent mode, the
 * decoder mode and a progress JSON string.
 */
package com.obronia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** What Prefs keeps across a new Prefs, and the rules of its position map. */
@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Uri video = Uri.parse("file:///sdcard/Movies/a.mp4");

    @Test
    public void positionIsKeptAndForgottenNearTheEnd() {
        Prefs prefs = new Prefs(app);
        prefs.updateMedia(app, video, "video/mp4");
        // 55,000 of 60,000 ms is five seconds from the end, and is kept.
        prefs.updatePosition(video, 55000, 60000);
        assertEquals(55000, new Prefs(app).getPosition(video));

        // 56,500 ms is 3.5 seconds from the end, close enough that the position reads back as 0.
        prefs.updatePosition(video, 56500, 60000);
        assertEquals(0, new Prefs(app).getPosition(video));
    }

    @Test
    public void positionsAreTrimmedToTheNewest() {
        Prefs prefs = new Prefs(app);
        // 102 uris, 0.mp4 to 101.mp4, each with a position of 1000 plus its number.
        for (int i = 0; i <= 101; i++) {
            prefs.updatePosition(Uri.parse("file:///sdcard/" + i + ".mp4"), 1000 + i, 60000);
        }
        Prefs again = new Prefs(app);
        // The first uri written is gone, while the second and the last remain, so the oldest
        // entries are trimmed.
        assertEquals(0, again.getPosition(Uri.parse("file:///sdcard/0.mp4")));
        assertEquals(1001, again.getPosition(Uri.parse("file:///sdcard/1.mp4")));
        assertEquals(1101, again.getPosition(Uri.parse("file:///sdcard/101.mp4")));
    }

    @Test
    public void contentUriFallsBackToItsTrailPath() {
        Prefs prefs = new Prefs(app);
        // The position saved under a tree document uri is found again under the plain document uri
        // with the same encoded path. An unrelated media uri gets 0.
        prefs.updatePosition(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMovies"
                + "/document/primary%3AMovies%2Fb.mp4"), 7000, 60000);
        assertEquals(7000, prefs.getPosition(
                Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMovies%2Fb.mp4")));
        assertEquals(0, prefs.getPosition(Uri.parse("content://media/external/video/media/7")));
    }

    @Test
    public void trackSetsAndFolderListSurviveANewPrefs() throws Exception {
        Prefs prefs = new Prefs(app);
        prefs.updateAudioTrack(video, 1, "English", "audio/mp4a-latm", Uri.parse("file:///sdcard/Movies/a.en.m4a"));
        prefs.updateSubtitle(video, 2, "French", "application/x-subrip", Uri.parse("file:///sdcard/Movies/a.fr.srt"));
        Folder folder = new Folder();
        folder.id = 7;
        folder.folderName = "Camera";
        folder.count = 3;
        ArrayList<Folder> folders = new ArrayList<>();
        folders.add(folder);
        prefs.updateFolders(folders);

        Prefs again = new Prefs(app);
        // Saved audio tracks come back as items whose mediaId is the track id as a string.
        assertEquals("1", again.getSavedAudioTracks(app, video).get(0).getMediaItem().mediaId);
        List<MediaItem.SubtitleConfiguration> subtitles = again.getSavedSubtitles(app, video);
        assertEquals(1, subtitles.size());
        assertEquals("2", subtitles.get(0).id);
        assertEquals("French", subtitles.get(0).label);
        assertEquals(Uri.parse("file:///sdcard/Movies/a.fr.srt"), subtitles.get(0).uri);
        // Restored subtitles carry the default selection flag.
        assertEquals(C.SELECTION_FLAG_DEFAULT, subtitles.get(0).selectionFlags);
        Folder back = again.getFolderList().get(0);
        assertEquals(7, back.id);
        assertEquals("Camera", back.folderName);
        assertEquals(3, back.count);

        // A second entry for the same video reaches the file that a restart reads.
        prefs.updateAudioTrack(video, 3, "German", "audio/mp4a-latm", Uri.parse("file:///sdcard/Movies/a.de.m4a"));
        prefs.updateSubtitle(video, 4, "German", "application/x-subrip", Uri.parse("file:///sdcard/Movies/a.de.srt"));
        // Reads the default shared preferences XML file straight from disk.
        String saved = new String(Files.readAllBytes(new File(app.getDataDir(),
                "shared_prefs/" + app.getPackageName() + "_preferences.xml").toPath()));
        assertTrue(saved.contains("a.de.m4a") && saved.contains("a.de.srt"));
    }

    @Test
    public void nonPersistentModeKeepsOnePositionInMemoryOnly() {
        Prefs prefs = new Prefs(app);
        prefs.setPersistent(false);
        // With persistence off, a video never saved reads as -1.
        assertEquals(-1, prefs.getPosition(video));
        prefs.updatePosition(video, 9000, 60000);
        // A single in-memory slot: any uri reads the last position written.
        assertEquals(9000, prefs.getPosition(Uri.parse("file:///sdcard/other.mp4")));
        // Nothing reached disk, so a fresh Prefs gives 0.
        assertEquals(0, new Prefs(app).getPosition(video));
    }

    @Test
    public void decoderModeAndProgressSurviveANewPrefs() {
        Prefs prefs = new Prefs(app);
        // With no progress saved yet, the lookup gives null.
        assertNull(prefs.getProgress(video));
        prefs.updateDecoderMode(2);
        // Progress is stored as a JSON object mapping each uri string to a value, and is read back
        // per uri.
        prefs.updateProgress("{\"" + video + "\":\"50\"}");
        Prefs again = new Prefs(app);
        assertEquals(2, again.decoderMode);
        assertEquals("50", again.getProgress(video));
    }
}
