package com.obronia.videoplayer;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The application: holds the state shared by the screens and applies the app theme (the
 * "appTheme" setting, whose values are AppCompatDelegate night modes) at start and whenever the
 * setting changes.
 */
public class GPApp extends Application {
    /** The external video collection that the lists query and watch. */
    public static Uri collection;
    /** The player's sleep timer, kept here so it outlives the dialog that started it. */
    public static CountDownTimer sleepTimer;
    public static boolean isSleepTimerRunning;
    public static final int DELETE_VIDEO_REQUEST_CODE = 123;

    // SharedPreferences keeps its listeners weakly, so the listener is held here.
    private final SharedPreferences.OnSharedPreferenceChangeListener themeListener = (preferences, key) -> {
        if ("appTheme".equals(key)) {
            AppCompatDelegate.setDefaultNightMode(new Prefs(this).appTheme);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Video.Media.getContentUri("external");
        } else {
            collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        AppCompatDelegate.setDefaultNightMode(new Prefs(this).appTheme);
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(themeListener);
    }
}
