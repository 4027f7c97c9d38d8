/*
 * Sets up the toolbar and asks for storage access through AppUtil in onCreate. Only the
 * permissionAllowed callback puts a fragment into fragment_container, so while access is refused
 * the container stays empty. The options menu opens the search, sort, settings and about screens.
 * The handler and folderList are static, so they belong to the class and are shared by every
 * instance of this activity.
 */
package com.obronia.videoplayer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.obronia.videoplayer.AboutActivity;
import com.obronia.videoplayer.Folder;
import com.obronia.videoplayer.Prefs;
import com.obronia.videoplayer.R;
import com.obronia.videoplayer.SearchActivity;
import com.obronia.videoplayer.SettingsActivity;
import com.obronia.videoplayer.SortDialog;
import com.obronia.videoplayer.fragments.VideosFragment;
import com.obronia.videoplayer.model.FoldersFragment;
import com.obronia.videoplayer.util.AppUtil;
import com.obronia.videoplayer.util.StoragePermissionListener;

import java.util.ArrayList;

/**
 * The start screen. Once storage access is allowed it shows the launch fragment that Prefs names
 * under a toolbar whose title is the titleText view.
 */
public class MainActivity2 extends AppCompatActivity implements StoragePermissionListener {

    /**
     * Bound to the main thread's looper, so anything posted to it runs on the UI thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held by the class rather than by one activity; nothing in this file fills or reads it.
     */
    public static ArrayList<Folder> folderList = new ArrayList<>();
    /**
     * Public so that fragments can set the title; VideosFragment writes its folder title here when
     * this activity hosts it.
     */
    public TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar below relies on this toolbar having been set as the action bar.
        setSupportActionBar(toolbar);
        // The title shows in titleText, so the toolbar's own title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleText = findViewById(R.id.titleText);
        // Calls permissionAllowed once access is granted; a denial shows the permission dialog.
        AppUtil.checkStoragePermission(this);
    }

    @Override
    public void permissionAllowed() {
        Fragment fragment;
        // Any launchFragment value other than the videos fragment string, including an unknown
        // one, falls back to the folder list.
        if (new Prefs(this).launchFragment.equals(getString(R.string.videos_fragment))) {
            fragment = new VideosFragment();
        } else {
            fragment = new FoldersFragment();
        }
        // replace rather than add, so a second permissionAllowed call swaps the fragment instead
        // of stacking two in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true lets the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (id == R.id.sort) {
            new SortDialog(this).show();
        } else if (id == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.about) {
            startActivity(new Intent(this, AboutActivity.class));
        }
        // The superclass's result is returned for every item, including the four handled above,
        // rather than true.
        return super.onOptionsItemSelected(item);
    }
}
