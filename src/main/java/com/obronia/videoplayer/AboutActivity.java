/*
 * Shows an about screen with a toolbar, a fixed version label and three tappable views: two open
 * web addresses through a VIEW intent, and the third hands its clicks to ActivityClickListener. Up
 * and back both go through onBackPressed, and D-pad and space key releases are swallowed.
 */
package com.obronia.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.obronia.videoplayer.listeners.ActivityClickListener;

public class AboutActivity extends AppCompatActivity {
    public final static int DEFAULT_INT = 0;
    public MaterialButton privacyPolicyButton, telegramButton;
    public TextView instaIdText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Used without a null check, so it relies on the toolbar having been set as the action bar
        // just above.
        getSupportActionBar().setTitle("About Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        instaIdText = findViewById(R.id.insta_id);
        privacyPolicyButton = findViewById(R.id.privacy_policy_btn);
        telegramButton = findViewById(R.id.telegram_group_btn);

        TextView versionText = findViewById(R.id.app_version);
        // The version is a literal, not read from package info, so it changes only when edited
        // here.
        versionText.setText("3.5.6");

        instaIdText.setOnClickListener(new ActivityClickListener(this));
        telegramButton.setOnClickListener(view -> {
            Context context = AboutActivity.this;
            try {
                // setData on the next line overwrites the URI given to the constructor, so the
                // intent opens the parsed address.
                Intent appIntent = new Intent(Intent.ACTION_VIEW, GPApp.collection);
                appIntent.setData(Uri.parse("https://t.me/examplegroup"));
                context.startActivity(appIntent);
            } catch (Exception e) {
                Toast.makeText(context, "ERROR: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        });
        privacyPolicyButton.setOnClickListener(view -> {
            Context context = AboutActivity.this;
            try {
                Intent appIntent = new Intent(Intent.ACTION_VIEW, GPApp.collection);
                appIntent.setData(Uri.parse("https://pages.flycricket.io/example-app/privacy.html"));
                context.startActivity(appIntent);
            } catch (Exception e) {
                // Unlike the handler above, this one shows a fixed message and logs nothing.
                Toast.makeText(context, "Oops! something gone wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow arrives as android.R.id.home; the event still goes on to the superclass,
        // and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // Back goes back; D-pad and space releases are consumed.
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_SPACE:
                return true;
            default:
                return super.onKeyUp(keyCode, keyEvent);
        }
        // Reached only from the back case, which breaks instead of returning, so a back release
        // runs onBackPressed and then also goes to the superclass.
        return super.onKeyUp(keyCode, keyEvent);
    }
}
