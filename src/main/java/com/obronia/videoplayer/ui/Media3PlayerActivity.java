package com.obronia.videoplayer.ui;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.obronia.videoplayer.R;
import com.obronia.videoplayer.VideoItem;

import fc.PlaybackPreparedListener;

import fc.PlaybackCompletionListener;

import q4.PreviousClickListener;

import q4.ActivityClickListener;

import java.util.ArrayList;

public final class Media3PlayerActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ArrayList<VideoItem> videos;
    public VideoView videoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media3_player);

        videoView = findViewById(R.id.player_view);
        // Expects a parcelable "videos" list in the intent, and is null when the extra is absent.
        videos = getIntent().getParcelableArrayListExtra("videos");
        getIntent().getIntExtra("index", DEFAULT_INDEX);

    }

    public final VideoView getVideoView() {
        return this.videoView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new controller is made on every start because onStop stops playback.
        MediaController mediaController = new MediaController(this);
        mediaController.setPrevNextListeners(new PreviousClickListener(this, 6), new ActivityClickListener(this, 9));
        this.getVideoView().setMediaController(mediaController);
        this.getVideoView().start();
        this.getVideoView().setOnCompletionListener(new PlaybackCompletionListener(this));
        this.getVideoView().setOnPreparedListener(new PlaybackPreparedListener(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Playback stops whenever the activity leaves the screen. onStart starts it again.
        this.getVideoView().stopPlayback();
    }
}
