/*
 * Hosts the app's preference screen. onCreate sets up the toolbar and, on a first launch only,
 * adds SettingsFragment, which inflates the preferences from XML and then calls
 * Prefs.initDefaults. On API 29 and up the layout gets a WindowInsetsAdjuster as its insets
 * listener, and the fragment publishes its RecyclerView through the static settingsList field. Up
 * navigation goes through onBackPressed, and D-pad and space releases are swallowed.
 */
package com.obronia.videoplayer;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Written by SettingsFragment.onViewCreated only on API 29 and up, so below that this class
     * never sets it. Because it is static, it is shared across activity instances and keeps
     * pointing at the list of the last fragment whose view was created.
     */
    public static RecyclerView settingsList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.settings, new SettingsFragment());
            transaction.commit();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            findViewById(R.id.settings_layout).setOnApplyWindowInsetsListener(new WindowInsetsAdjuster());
        }

        getSupportActionBar().setTitle("Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // D-pad and space releases are consumed.
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Unlike AboutActivity, back is not listed here, so back releases fall through to the
        // superclass default.
        switch (keyCode) {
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
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            // Runs after the XML preferences are loaded, each time the fragment creates its
            // preferences.
            Prefs.initDefaults(getContext());
        }

        @Override
        public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                settingsList = getListView();
            }

        }

    }
}
