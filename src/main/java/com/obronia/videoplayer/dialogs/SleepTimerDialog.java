/*
 * A dialog that starts or stops an app-wide sleep timer which pauses PlayerActivity's player when
 * it runs out. The timer and its running flag live in GPApp statics, so they outlive this dialog
 * and a later dialog can stop a timer an earlier one started. The hour and minute pickers restore
 * the last values from Prefs, and the values are saved again on start. While the timer runs, each
 * tick updates PlayerActivity's timer text and button; on finish it pauses playback, clears the
 * flag and hides the text. The window layout follows the activity's requested orientation.
 */
package com.obronia.videoplayer.dialogs;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.obronia.videoplayer.GPApp;
import com.obronia.videoplayer.PlayerActivity;
import com.obronia.videoplayer.Prefs;
import com.obronia.videoplayer.R;

import java.util.concurrent.TimeUnit;

public class SleepTimerDialog extends androidx.appcompat.app.AlertDialog {

    Context context;
    CountDownTimer timer;
    Prefs prefs;
    NumberPicker hoursPicker, minutesPicker;
    ImageButton backBtn;
    MaterialButton startBtn, stopBtn;

    /**
     * Picks up the timer currently stored in GPApp so that Stop can cancel one started from an
     * earlier dialog.
     */
    protected SleepTimerDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        timer = GPApp.sleepTimer;
        prefs = new Prefs(context);
    }

    public SleepTimerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        timer = GPApp.sleepTimer;
        prefs = new Prefs(context);
    }

    protected SleepTimerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        timer = GPApp.sleepTimer;
        prefs = new Prefs(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sleep_timer_dialog);

        // The context must be an Activity. It is used for the orientation check below and to
        // decide whether onFinish pauses the player.
        Activity activity = (Activity) context;

        hoursPicker = findViewById(R.id.hours_picker);
        minutesPicker = findViewById(R.id.minutes_picker);
        backBtn = findViewById(R.id.back_btn);
        startBtn = findViewById(R.id.start_timer_btn);
        stopBtn = findViewById(R.id.stop_timer_btn);

        backBtn.setOnClickListener((v)-> dismiss());

        if(hoursPicker != null && minutesPicker != null){
            // Hours range from 0 to 23 and minutes from 0 to 59.
            hoursPicker.setMinValue(0);
            hoursPicker.setMaxValue(23);

            minutesPicker.setMinValue(0);
            minutesPicker.setMaxValue(59);

            hoursPicker.setValue(prefs.sleepHours);
            minutesPicker.setValue(prefs.sleepMinutes);

            // Start and Stop are enabled according to the global running flag.
            if(!GPApp.isSleepTimerRunning) {
                startBtn.setEnabled(true);
                stopBtn.setEnabled(false);
            }else{
                startBtn.setEnabled(false);
                stopBtn.setEnabled(true);
            }

            hoursPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                // Re-enables Start when a picker moves to a non-zero value. The click handler
                // still refuses to start while a timer runs.
                if(oldVal != newVal) {
                    if (!startBtn.isEnabled() && newVal != 0) {
                        startBtn.setEnabled(true);
                    }
                }
            });

            minutesPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if(oldVal != newVal) {
                    if (!startBtn.isEnabled() && newVal != 0) {
                        startBtn.setEnabled(true);
                    }
                }
            });

            startBtn.setOnClickListener((v)->{
                // Starts only when no timer is running and the total is above zero. For example, 1
                // h 30 min gives 3,600,000 + 1,800,000 = 5,400,000 ms, counted down in 1000 ms
                // ticks.
                if(!GPApp.isSleepTimerRunning && (hoursPicker.getValue() != 0 || minutesPicker.getValue() != 0)) {
                    long hours = TimeUnit.HOURS.toMillis(hoursPicker.getValue());
                    long minutes = TimeUnit.MINUTES.toMillis(minutesPicker.getValue());
                    // The new timer is stored both here and in GPApp, so any dialog's Stop can
                    // cancel it.
                    GPApp.sleepTimer = timer = new CountDownTimer(hours + minutes, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The running flag is set by the ticks rather than at start, so it
                            // reads false until the first tick arrives.
                            GPApp.isSleepTimerRunning = true;
                            PlayerActivity.setTimerText(millisUntilFinished);
                            PlayerActivity.activateFeatureButton(context, PlayerActivity.sleepTimerBtn, true);
                            Log.e("TICK", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + "");
                        }

                        @Override
                        public void onFinish() {
                            // Pauses only when this dialog belongs to PlayerActivity and its
                            // player exists and is playing.
                            if (activity instanceof PlayerActivity) {
                                if(PlayerActivity.player != null) {
                                    if (PlayerActivity.player.isPlaying()) {
                                        PlayerActivity.player.pause();
                                    }
                                }
                            }
                            GPApp.isSleepTimerRunning = false;
                            timer.cancel();
                            // The finished timer is stored back into GPApp rather than cleared, so
                            // GPApp.sleepTimer stays non-null after it expires.
                            GPApp.sleepTimer = timer;
                            PlayerActivity.hideTimerText();
                            PlayerActivity.activateFeatureButton(context, PlayerActivity.sleepTimerBtn, false);
                            Log.e("TICK_FINISHED", "true");
                        }
                    };
                    // The dialog is dismissed right after starting. The picker values are still
                    // readable afterwards and are saved as the next defaults.
                    timer.start();
                    dismiss();
                    prefs.updateSleepHours(hoursPicker.getValue());
                    prefs.updateSleepMinutes(minutesPicker.getValue());
                    if(!stopBtn.isEnabled()){
                        stopBtn.setEnabled(true);
                    }
                }
            });

            stopBtn.setOnClickListener((v)->{
                // Does nothing unless this dialog holds a timer, either from GPApp at construction
                // or one started here. Otherwise it clears both references and the flag, hides the
                // countdown and resets the buttons.
                if(timer != null){
                    timer.cancel();
                    timer = null;
                    GPApp.sleepTimer = null;
                    GPApp.isSleepTimerRunning = false;
                    PlayerActivity.hideTimerText();
                    PlayerActivity.activateFeatureButton(context, PlayerActivity.sleepTimerBtn, false);
                    stopBtn.setEnabled(false);
                    startBtn.setEnabled(true);
                }
            });
        }

        // Immersive flags keep the system bars hidden while the dialog is open.
        getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE
                |SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                |SYSTEM_UI_FLAG_HIDE_NAVIGATION|SYSTEM_UI_FLAG_FULLSCREEN
                |SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Landscape: side panel on the end edge; otherwise a bottom sheet
        if(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            getWindow().setGravity(Gravity.END);
            // The side panel is half the screen width: on a display 2400 px wide it is 1200 px.
            getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels / 2, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().getAttributes().windowAnimations = R.style.FullScreenAlertDialog;
        }else{
            getWindow().setGravity(Gravity.BOTTOM);
            // The bottom sheet spans the full width and takes the height of its content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().getAttributes().windowAnimations = R.style.FullScreenBottomAlertDialog;
        }
    }
}
