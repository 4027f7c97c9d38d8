package com.obronia.videoplayer.ui;

import android.view.View;

/**
 * The MediaController's next button of Media3PlayerActivity: plays the next video of its list.
 */
public class ActivityClickListener implements View.OnClickListener {
    private final Media3PlayerActivity activity;

    public ActivityClickListener(Media3PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playVideoAt(activity.index + 1);
    }
}
