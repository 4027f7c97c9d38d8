/*
 * Plays a list of parcelled videos with ExoPlayer. onCreate builds the media items, attaches
 * equalizer, bass boost and virtualizer to the player's audio session, and wires the control
 * buttons to the dialogs. The static player and effects are set in onCreate and nulled in
 * onDestroy, so dialogs may use them only in between. onStop pauses and saves the current video's
 * position through Prefs.
 */
package com.obronia.videoplayer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obronia.videoplayer.databinding.ActivityVideoPlayerBinding;
import com.obronia.videoplayer.databinding.ExoPlayerControlViewBinding;
import com.obronia.videoplayer.dialogs.EqualizerDialog;
import com.obronia.videoplayer.dialogs.PlaybackSpeedDialog;
import com.obronia.videoplayer.dialogs.SleepTimerDialog;
import com.obronia.videoplayer.dialogs.StereoModeSelectorDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Plays the intent's "videos" list from its "index" in the DoubleTapPlayerView, with the controls
 * of exo_player_control_view. The player, its audio effects and the sleep timer's views are static
 * because the dialogs reach them through this class.
 */
public class PlayerActivity extends AppCompatActivity {

    public static ExoPlayer player;
    public static Equalizer equalizer;
    public static BassBoost bassBoost;
    public static Virtualizer virtualizer;
    public static FloatingActionButton sleepTimerBtn;
    /**
     * Static, so setTimerText and hideTimerText write to the view of the most recently created
     * activity.
     */
    private static TextView sleepTimerText;

    private ActivityVideoPlayerBinding binding;
    private ExoPlayerControlViewBinding controls;
    private Prefs prefs;
    private ArrayList<Video> videos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The PlayerView inflates exo_player_control_view as the only child of its controller.
        controls = ExoPlayerControlViewBinding.bind(((ViewGroup) binding.playerView.findViewById(R.id.exo_controller)).getChildAt(0));
        sleepTimerBtn = controls.sleepTimerBtn;
        sleepTimerText = controls.sleepTimerText;
        prefs = new Prefs(this);

        // The "videos" extra is required. index defaults to 0 and must lie within the list, or get
        // below throws.
        videos = getIntent().getParcelableArrayListExtra("videos");
        int index = getIntent().getIntExtra("index", 0);
        List<MediaItem> mediaItems = new ArrayList<>();
        for (Video video : videos) {
            mediaItems.add(new MediaItem.Builder().setUri(video.path)
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle(video.name).build()).build());
        }

        player = new ExoPlayer.Builder(this).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                if (mediaItem != null) {
                    // Each new current item is recorded in Prefs, and its title is shown in the
                    // toolbar.
                    prefs.updateMedia(PlayerActivity.this, mediaItem.localConfiguration.uri, null);
                    controls.videoTitleView.setText(mediaItem.mediaMetadata.title);
                }
            }
        });
        player.setRepeatMode(prefs.repeatToggle ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        Uri uri = videos.get(index).path;
        // Resumes from the saved position only when forceResumePlayback is set; otherwise the list
        // starts at 0 ms.
        player.setMediaItems(mediaItems, index, prefs.forceResumePlayback ? prefs.getPosition(uri) : 0);
        binding.playerView.setPlayer(player);

        // Created after the player is built so its audio session id exists; priority 0.
        equalizer = new Equalizer(0, player.getAudioSessionId());
        bassBoost = new BassBoost(0, player.getAudioSessionId());
        virtualizer = new Virtualizer(0, player.getAudioSessionId());
        equalizer.setEnabled(prefs.equalizerEnabled);
        // A stored preset index is used only when it is within the device's preset count.
        if (prefs.equalizerPreset < equalizer.getNumberOfPresets()) equalizer.usePreset(prefs.equalizerPreset);

        controls.playerToolbar.setNavigationOnClickListener(v -> finish());
        controls.exoEqualizer.setOnClickListener(v -> {
            EqualizerDialog dialog = new EqualizerDialog(this);
            dialog.show();
            int orientation = getResources().getConfiguration().orientation;
            // Portrait uses the bottom dialog style, and any other orientation uses the
            // full-screen one.
            dialog.applyTheme(orientation, orientation == Configuration.ORIENTATION_PORTRAIT
                    ? R.style.FullScreenBottomAlertDialog : R.style.FullScreenAlertDialog);
        });
        controls.playbackSpeedBtn.setOnClickListener(v -> new PlaybackSpeedDialog(this, player).show());
        controls.sleepTimerBtn.setOnClickListener(v -> new SleepTimerDialog(this, 0).show());
        controls.audioTrackBtn.setOnClickListener(v -> new StereoModeSelectorDialog(this, player).show());
        updateEqualizerButton();
        updateSpeedButton();
        // The timer button takes its state from GPApp, since the timer can outlive this activity.
        activateFeatureButton(this, sleepTimerBtn, GPApp.isSleepTimerRunning);

        player.prepare();
        player.play();
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.pause();
        // videos and the media items share one order, so the current item index finds the matching
        // Uri.
        prefs.updatePosition(videos.get(player.getCurrentMediaItemIndex()).path,
                player.getCurrentPosition(), player.getDuration());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The effects are released before the player whose audio session they use.
        equalizer.release();
        bassBoost.release();
        virtualizer.release();
        equalizer = null;
        bassBoost = null;
        virtualizer = null;
        player.release();
        player = null;
    }

    public void updateEqualizerButton() {
        activateFeatureButton(this, controls.exoEqualizer, equalizer.getEnabled());
    }

    public void updateSpeedButton() {
        // On whenever the speed is anything but exactly 1.
        activateFeatureButton(this, controls.playbackSpeedBtn, player.getPlaybackParameters().speed != 1f);
    }

    /**
     * Shows the time left, as h:mm:ss, in the player's sleep timer text.
     */
    public static void setTimerText(long millisUntilFinished) {
        // Integer seconds; e.g. 3725000 ms gives 3725 s, shown as "1:02:05".
        long seconds = millisUntilFinished / 1000;
        sleepTimerText.setText(String.format(Locale.getDefault(), "%d:%02d:%02d",
                seconds / 3600, seconds / 60 % 60, seconds % 60));
        sleepTimerText.setVisibility(View.VISIBLE);
    }

    public static void hideTimerText() {
        sleepTimerText.setVisibility(View.GONE);
    }

    /**
     * Marks a feature button as on (activated, in the accent colour) or off.
     */
    public static void activateFeatureButton(Context context, View button, boolean active) {
        button.setActivated(active);
        // When off, the tint is transparent rather than removed.
        button.setBackgroundTintList(ColorStateList.valueOf(active
                ? ContextCompat.getColor(context, R.color.colorAccent)
                : ContextCompat.getColor(context, android.R.color.transparent)));
    }
}
