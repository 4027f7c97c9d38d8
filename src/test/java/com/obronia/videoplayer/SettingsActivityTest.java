/*
 * Opens SettingsActivity, checks that the action bar title is Settings, and finds the
 * SettingsFragment placed in the R.id.settings container. Setting its "appTheme" ListPreference
 * must change AppCompatDelegate's default night mode at once.
 */
package com.obronia.videoplayer;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen, whose theme setting changes the app's night mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void showsThePreferencesAndTheThemeSettingApplies() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Settings", activity.getSupportActionBar().getTitle());
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        ListPreference theme = fragment.findPreference("appTheme");

        // A ListPreference holds string values, so the night-mode constant is written as a string
        // and must come back as the same int mode.
        theme.setValue(String.valueOf(AppCompatDelegate.MODE_NIGHT_YES));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
