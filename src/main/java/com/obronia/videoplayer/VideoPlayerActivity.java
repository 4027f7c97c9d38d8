package com.obronia.videoplayer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * No behaviour of its own beyond AppCompatActivity.
 */
public final class VideoPlayerActivity extends AppCompatActivity {
}
