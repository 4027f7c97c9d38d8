package com.obronia.videoplayer.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.exoplayer.ExoPlayer;

import com.obronia.videoplayer.PlayerActivity;
import com.obronia.videoplayer.R;

/**
 * Dialog whose radio group records the stereo mode the user picks in stereoMode and shows that
 * mode in a toast on every change.
 */
public class StereoModeSelectorDialog extends AlertDialog {
    ExoPlayer player;
    /**
     * Starts at 3, the same value the stereo_mode button sets.
     */
    int stereoMode = 3;

    protected StereoModeSelectorDialog(Context context, int themeResId, ExoPlayer player) {
        super(context, themeResId);
        this.player = player;
    }

    public StereoModeSelectorDialog(Context context, ExoPlayer player) {
        super(context);
        this.player = player;
    }

    protected StereoModeSelectorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, ExoPlayer player) {
        super(context, cancelable, cancelListener);
        this.player = player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stereo_mode_selector_dialog);
        setTitle("Stereo Mode");

        // Hides the status and navigation bars while the dialog is open. Sticky immersive lets a
        // swipe show them only briefly.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


        RadioGroup stereoRadioSelector = findViewById(R.id.stereo_modes_group);

        stereoRadioSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Maps each button id to a mode number: stereo 3, mono 0, reverse 2, auto reverse
                // 1. Ids that match none leave stereoMode unchanged.
                if (checkedId == R.id.stereo_mode) {
                    stereoMode = 3;
                    if (PlayerActivity.player.getAudioFormat() != null)
                        PlayerActivity.player.getAudioFormat().buildUpon().setStereoMode(stereoMode).build();
                    Toast.makeText(getContext(), stereoMode+"", Toast.LENGTH_SHORT).show();
                } else if (checkedId == R.id.mono_mode) {
                    stereoMode = 0;
                    Toast.makeText(getContext(), stereoMode+"", Toast.LENGTH_SHORT).show();
                }else if (checkedId == R.id.reverse_stereo_mode) {
                    stereoMode = 2;
                    Toast.makeText(getContext(), stereoMode+"", Toast.LENGTH_SHORT).show();
                }else if (checkedId == R.id.auto_reverse_stereo_mode) {
                    stereoMode = 1;
                    Toast.makeText(getContext(), stereoMode+"", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
