package com.obronia.videoplayer;

import android.media.MediaPlayer;

/**
 * Starts playback in Media3PlayerActivity once its video is prepared.
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener {
    private final Media3PlayerActivity activity;

    public PreparedListener(Media3PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.getVideoView().start();
    }
}
