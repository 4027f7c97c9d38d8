package com.obronia.videoplayer.ui;

import android.media.MediaPlayer;

/**
 * When a video of Media3PlayerActivity ends, plays the next one of its list.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    private final Media3PlayerActivity activity;

    public PlaybackCompletionListener(Media3PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.playVideoAt(activity.index + 1);
    }
}
