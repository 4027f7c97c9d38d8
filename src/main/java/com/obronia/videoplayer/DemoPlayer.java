/*
 * Plays one video file with LibVLC and ties the engine's life to the activity lifecycle. onCreate
 * builds the LibVLC instance and its MediaPlayer. onStart attaches the video layout, loads the
 * file and starts playback, and onStop stops playback and detaches the views. onDestroy releases
 * the player before the LibVLC instance that created it.
 */
package com.obronia.videoplayer;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

public final class DemoPlayer extends ComponentActivity {

    public LibVLC libVLC;
    public MediaPlayer player;
    public VLCVideoLayout playerView;

    public final MediaPlayer getPlayer() {
        return this.player;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_vlc);
        this.playerView = this.findViewById(R.id.video_view);
        ArrayList<String> option = new ArrayList<>();
        option.add("-vvv");
        this.libVLC = new LibVLC(this, option);
        this.player = new MediaPlayer(this.libVLC);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.getPlayer().release();
        this.libVLC.release();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.getPlayer().attachViews(this.playerView, null, false, false);

        // A new Media is built from the same fixed file path on each start, so playback restarts
        // that file after every return to the foreground.
        Media media = new Media(this.libVLC, "/storage/emulated/0/Download/1DMP/Videos/Rockstar.mkv");
        this.getPlayer().setMedia(media);
        media.release();

        this.getPlayer().play();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.getPlayer().stop();
        this.getPlayer().detachViews();
    }


}
