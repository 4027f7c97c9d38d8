/*
 * Plays a list of videos passed in the launching intent in a VideoView, starting at the intent's
 * index. onCreate loads the list and starts the chosen clip through playVideoAt, which also
 * records index. onStart attaches a MediaController with previous and next listeners, plus
 * completion and prepared listeners, and onStop stops playback. Every access to the view goes
 * through getVideoView, which fails if onCreate has not yet stored it.
 */
package com.obronia.videoplayer;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Media3PlayerActivity extends AppCompatActivity {

    public static final int INIT_STATE = 0;
    /**
     * Set in onCreate and read through getVideoView, so a read before that point fails there
     * instead of at a later dereference.
     */
    public VideoView videoView;

    public ArrayList<Video> videos;
    /** Position in videos of the video being played. */
    public int index;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_media3_player);
        this.videoView = findViewById(R.id.player_view);
        Intrinsics.checkNotNullExpressionValue(this.videoView, "findViewById(R.id.player_view)");
        // A launch without a videos extra fails the not-null check on the next line before
        // anything plays.
        this.videos = getIntent().getParcelableArrayListExtra("videos");
        Intrinsics.checkNotNull(this.videos);
        // An index extra outside the list is ignored by playVideoAt, so the view is left without a
        // URI.
        playVideoAt(getIntent().getIntExtra("index", 0));
    }

    @Override
    public final void onStart() {
        super.onStart();
        MediaController mediaController = new MediaController(this);
        // setPrevNextListeners takes the next-button listener first and the previous-button
        // listener second, so the instance built with 0 handles next.
        mediaController.setPrevNextListeners(new PrevNextListener(this, 0), new PrevNextListener(this, 1));
        getVideoView().setMediaController(mediaController);
        getVideoView().start();
        // These listeners are set anew on every onStart and replace the ones from the previous
        // start.
        getVideoView().setOnCompletionListener(new CompletionListener(this));
        getVideoView().setOnPreparedListener(new PreparedListener(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        getVideoView().stopPlayback();
    }

    /**
     * Plays the video at this position of the list; a position outside the list changes nothing.
     */
    public final void playVideoAt(int position) {
        // With 3 videos, positions 0 to 2 play, while 3 or -1 return before index changes, so
        // index is only ever assigned a position inside the list.
        if (position < 0 || position >= videos.size()) {
            return;
        }
        index = position;
        getVideoView().setVideoURI(videos.get(position).path);
        getVideoView().start();
    }

    public final VideoView getVideoView() {
        if (this.videoView != null) {
            return this.videoView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoView");
        throw null;
    }

}
