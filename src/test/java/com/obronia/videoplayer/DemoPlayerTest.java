/*
 * Runs DemoPlayer through its lifecycle with Robolectric and checks the VLC MediaPlayer it exposes
 * at each step. After setup, the player must hold the demo file's path, be attached to the
 * activity's playerView and be playing. After pause and stop it must be stopped and detached.
 * After destroy, both the player and the activity's LibVLC must be released, the library after the
 * player.
 */
package com.obronia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/** DemoPlayer plays its demo file through VLC (the stand-in here) and releases it. */
@RunWith(RobolectricTestRunner.class)
public class DemoPlayerTest {

    @Test
    public void playsTheDemoFileThenStopsAndReleases() {
        ActivityController<DemoPlayer> controller = Robolectric.buildActivity(DemoPlayer.class).setup();
        DemoPlayer activity = controller.get();
        MediaPlayer player = activity.getPlayer();
        assertEquals("/storage/emulated/0/Download/1DMP/Videos/Rockstar.mkv", ((Media) player.media).path);
        assertSame(activity.playerView, player.attachedView);
        assertTrue(player.playing);

        controller.pause().stop();
        assertTrue(player.stopped);
        assertNull(player.attachedView);

        controller.destroy();
        // The released values are compared as order marks: the library's must be larger than the
        // player's, so it was released later.
        assertTrue(player.released > 0);
        assertTrue(activity.libVLC.released > player.released);
    }
}
