/*
 * Runs the same playlist checks against two Media3PlayerActivity classes, one in this package and
 * one in the ui package. Each is launched with a three-video list starting at index 1. checkPlayer
 * then reads the shadowed VideoView's URI while it fires the MediaController's next and previous
 * listeners, the completion listener and the prepared listener directly.
 */
package com.obronia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** Both simple players play the list from "index", step through it and go on at the end of a video. */
@RunWith(RobolectricTestRunner.class)
public class Media3PlayerActivityTest {

    @Test
    public void rootPlayerPlaysStepsAndContinues() {
        checkPlayer(Robolectric.buildActivity(Media3PlayerActivity.class, intent(Media3PlayerActivity.class))
                .setup().get().getVideoView());
    }

    @Test
    public void uiPlayerPlaysStepsAndContinues() {
        Class<com.obronia.videoplayer.ui.Media3PlayerActivity> type = com.obronia.videoplayer.ui.Media3PlayerActivity.class;
        checkPlayer(Robolectric.buildActivity(type, intent(type)).setup().get().getVideoView());
    }

    /**
     * Builds the launch intent with videos a, b and c as file URIs, and an index of 1 that points
     * at b.
     */
    private static Intent intent(Class<? extends Activity> type) {
        ArrayList<Video> videos = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            Video video = new Video();
            video.name = name;
            video.path = Uri.parse("file:///sdcard/Movies/" + name + ".mp4");
            videos.add(video);
        }
        return new Intent(RuntimeEnvironment.getApplication(), type)
                .putParcelableArrayListExtra("videos", videos).putExtra("index", 1);
    }

    private static void checkPlayer(VideoView view) {
        ShadowVideoView shadow = shadowOf(view);
        assertEquals("file:///sdcard/Movies/b.mp4", shadow.getVideoURIString());
        click(view, "mNextListener");
        assertEquals("file:///sdcard/Movies/c.mp4", shadow.getVideoURIString());
        // Next on the last video leaves c in place rather than wrapping round to a.
        click(view, "mNextListener");
        assertEquals("file:///sdcard/Movies/c.mp4", shadow.getVideoURIString());
        click(view, "mPrevListener");
        // Two steps back from c reach a, the first entry.
        click(view, "mPrevListener");
        assertEquals("file:///sdcard/Movies/a.mp4", shadow.getVideoURIString());
        // Completion moves on to the following entry, here from a to b.
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals("file:///sdcard/Movies/b.mp4", shadow.getVideoURIString());
        // Pausing first means the START state reached after onPrepared can only come from the
        // prepared listener starting playback again.
        view.pause();
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    /**
     * MediaController builds its own previous and next buttons, so their click listeners are read
     * from its private fields by name and called with a null view.
     */
    private static void click(VideoView view, String listener) {
        MediaController controller = ReflectionHelpers.getField(view, "mMediaController");
        ((View.OnClickListener) ReflectionHelpers.getField(controller, listener)).onClick(null);
    }
}
