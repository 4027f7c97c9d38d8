/*
 * Plays a list of videos, passed in the launching intent, in a VideoView, starting at the intent's
 * index. onCreate reads the list and starts playback through playVideoAt, which records the
 * position in index. onStart attaches a MediaController with next and previous listeners and sets
 * completion and prepared listeners. onStop stops playback.
 */
package com.obronia.videoplayer.ui;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.obronia.videoplayer.R;
import com.obronia.videoplayer.Video;

import java.util.ArrayList;

public final class Media3PlayerActivity extends AppCompatActivity {
    /**
     * Used when the intent has no "index" extra, so playback starts at the first video.
     */
    public static final int DEFAULT_INDEX = 0;
    public ArrayList<Video> videos;
    /** Position in videos of the video being played. */
    public int index;
    public VideoView videoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media3_player);

        videoView = findViewById(R.id.player_view);
        // playVideoAt calls size() on this list, so the intent must carry the "videos" extra.
        videos = getIntent().getParcelableArrayListExtra("videos");
        playVideoAt(getIntent().getIntExtra("index", DEFAULT_INDEX));

    }

    /**
     * Plays the video at this position of the list; a position outside the list changes nothing.
     */
    public final void playVideoAt(int position) {
        // With three videos, positions 0 to 2 play; -1 or 3 return at once and leave index
        // unchanged.
        if (position < 0 || position >= videos.size()) {
            return;
        }
        index = position;
        getVideoView().setVideoURI(videos.get(position).path);
        getVideoView().start();
    }

    public final VideoView getVideoView() {
        return this.videoView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        MediaController mediaController = new MediaController(this);
        // setPrevNextListeners takes the next-button listener first, then the previous-button one.
        mediaController.setPrevNextListeners(new ActivityClickListener(this), new PreviousClickListener(this));
        this.getVideoView().setMediaController(mediaController);
        this.getVideoView().start();
        this.getVideoView().setOnCompletionListener(new PlaybackCompletionListener(this));
        this.getVideoView().setOnPreparedListener(new PlaybackPreparedListener(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.getVideoView().stopPlayback();
    }
}
