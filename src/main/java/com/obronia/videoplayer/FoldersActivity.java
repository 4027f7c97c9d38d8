/*
 * Lists the videos of one folder. The folder_name extra of the launching intent becomes the
 * toolbar title, and each time the activity starts it builds a VideosFragment whose id argument is
 * the intent's folder_id. The fragment is shown only if the read permission for this API level is
 * already granted; otherwise the activity closes without asking for it.
 */
package com.obronia.videoplayer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.obronia.videoplayer.fragments.VideosFragment;

public class FoldersActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folders);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Without a folder_name extra the toolbar keeps its default title.
            if (getIntent().getStringExtra("folder_name") != null) {
                getSupportActionBar().setTitle(getIntent().getStringExtra("folder_name"));
            }
        }

    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The permission that proves read access depends on the API level: READ_MEDIA_VIDEO from
        // 33 up, READ_EXTERNAL_STORAGE from 30 to 32, and WRITE_EXTERNAL_STORAGE below 30.
        String permission;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            permission = Manifest.permission.READ_MEDIA_VIDEO;
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        else
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        // onStart runs every time the activity comes back to the foreground, so a fresh fragment
        // is built each time and replace swaps out the previous one.
        Fragment fragment = new VideosFragment();
        Bundle args = new Bundle();
        // A missing folder_id extra is passed on as a null id.
        args.putString("id", getIntent().getStringExtra("folder_id"));
        fragment.setArguments(args);

        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        } else {
            finish();
        }


    }
}
