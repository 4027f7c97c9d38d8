package com.obronia.videoplayer.ui;

import android.view.View;

/**
 * The MediaController's previous button of Media3PlayerActivity: plays the previous video of its
 * list.
 */
public class PreviousClickListener implements View.OnClickListener {
    private final Media3PlayerActivity activity;

    public PreviousClickListener(Media3PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playVideoAt(activity.index - 1);
    }
}
