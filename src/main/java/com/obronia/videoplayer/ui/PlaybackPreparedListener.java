/*
 * Registered as a MediaPlayer prepared callback, it starts the activity's video view, so playback
 * only begins once preparation has finished.
 */
package com.obronia.videoplayer.ui;

import android.media.MediaPlayer;

/**
 * Starts playback in Media3PlayerActivity once its video is prepared.
 */
public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    private final Media3PlayerActivity activity;

    public PlaybackPreparedListener(Media3PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.getVideoView().start();
    }
}
