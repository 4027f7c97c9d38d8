/*
 * Shows the splash layout and calls Utils.isTvBox. It then opens MainActivity2 and finishes, so
 * Back does not return to the splash.
 */
package com.obronia.videoplayer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obronia.videoplayer.ui.MainActivity2;

/**
 * This is a splash screen that is displayed on startup
 */

public class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Utils.isTvBox(this);
        startActivity(new Intent(SplashActivity.this, MainActivity2.class));
        finish();
    }
}
