/*
 * A bottom dialog that changes an ExoPlayer's playback speed with a SeekBar whose progress is the
 * speed times 100, covering 0.25x to 4x. The minus and plus buttons step the bar by 0.01x and
 * reset returns it to 1x. Every progress change is applied to the player at once, shown in the
 * text field, and reported to PlayerActivity so it can refresh its speed button. The constructors
 * read the player's current speed, so they need a non-null player.
 */
package com.obronia.videoplayer.dialogs;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;

import com.obronia.videoplayer.PlayerActivity;
import com.obronia.videoplayer.R;

public class PlaybackSpeedDialog extends androidx.appcompat.app.AlertDialog {

    Context context;
    ExoPlayer player;

    EditText speedInput;
    SeekBar speedSlider;
    ImageButton speedResetBtn,speedMinusBtn,speedPlusBtn;

    /**
     * Direction passed to adjustSpeed by the minus and plus buttons.
     */
    enum PlaybackSpeedFlag{
        ADJUST_INCREASE,
        ADJUST_DECREASE
    }

    /**
     * The speed captured at construction. It is used only to initialise the views in onCreate and
     * is not updated later.
     */
    float currentSpeed;

    public PlaybackSpeedDialog(@NonNull Context context, ExoPlayer player) {
        super(context);
        this.context = context;
        this.player = player;
        this.currentSpeed = player.getPlaybackParameters().speed;
    }

    public PlaybackSpeedDialog(@NonNull Context context, int themeResId, ExoPlayer player) {
        super(context, themeResId);
        this.context = context;
        this.player = player;
        this.currentSpeed = player.getPlaybackParameters().speed;
    }

    public PlaybackSpeedDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, ExoPlayer player) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.player = player;
        this.currentSpeed = player.getPlaybackParameters().speed;
    }

    /**
     * Calling create() here builds the dialog as soon as a show listener is registered, so
     * onCreate has run and the views exist before show.
     */
    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        super.setOnShowListener(listener);
        create();
    }

    /**
     * One progress unit is 0.01x. SeekBar clamps the value to 0..max, and values below 25 are
     * pushed back up by the change listener.
     */
    private void adjustSpeed(PlaybackSpeedFlag flag){
        if(flag == PlaybackSpeedFlag.ADJUST_INCREASE) {
            speedSlider.setProgress(speedSlider.getProgress() + 1);
        }else if(flag == PlaybackSpeedFlag.ADJUST_DECREASE) {
            speedSlider.setProgress(speedSlider.getProgress() - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playback_speed_dialog);

        speedSlider = findViewById(R.id.speed_slider);
        speedInput = findViewById(R.id.current_play_speed);
        speedResetBtn = findViewById(R.id.speed_reset_btn);
        speedMinusBtn = findViewById(R.id.speed_minus_btn);
        speedPlusBtn = findViewById(R.id.speed_plus_btn);

        // 400 corresponds to 4.0x.
        speedSlider.setMax(400);

        if(player != null) {
            speedInput.setText(currentSpeed + "X");
            // For example, 1.5x becomes progress 150. The change listener is not attached yet, so
            // this does not touch the player.
            speedSlider.setProgress((int) (100 * currentSpeed));
        }

        speedResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speedSlider.setProgress(100);
            }
        });

        speedMinusBtn.setOnClickListener((v)-> adjustSpeed(PlaybackSpeedFlag.ADJUST_DECREASE));

        speedPlusBtn.setOnClickListener((v)-> adjustSpeed(PlaybackSpeedFlag.ADJUST_INCREASE));

        speedSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(player != null){
                    // Below 25 (0.25x) the bar snaps back to 25, which calls this method again
                    // with 25 and applies 0.25x. For example, progress 10 becomes 25, giving a
                    // speed of 0.25.
                    if(progress >= 25) {
                        float speed = (float) progress /100;
                        player.setPlaybackSpeed(speed);
                        speedInput.setText(speed + "X");
                        // The minus button is disabled only at exactly the 0.25x floor.
                        if(speed == 0.25){
                            speedMinusBtn.setEnabled(false);
                        }else{
                            speedMinusBtn.setEnabled(true);
                        }
                    }else{
                        seekBar.setProgress(25);
                    }

                    // This runs whenever a player is set, so the context must be an
                    // AppCompatActivity for the cast to succeed.
                    AppCompatActivity activity = (AppCompatActivity) context;
                    if(activity instanceof PlayerActivity){
                        ((PlayerActivity) activity).updateSpeedButton();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Bottom placement, content-sized window, immersive flags and bottom-sheet animation keep
        // the player fullscreen behind the dialog.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE
                |SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                |SYSTEM_UI_FLAG_HIDE_NAVIGATION|SYSTEM_UI_FLAG_FULLSCREEN
                |SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.FullScreenBottomAlertDialog;
    }

    /**
     * Replaces the player the listener drives. currentSpeed is not re-read.
     */
    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }
}
