package com.obronia.videoplayer;

import android.view.View;

/**
 * The MediaController's next (which 0) or previous (which 1) button of Media3PlayerActivity: plays
 * the neighbouring video of its list.
 */
public class PrevNextListener implements View.OnClickListener {
    private final Media3PlayerActivity activity;
    private final int which;

    public PrevNextListener(Media3PlayerActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        activity.playVideoAt(which == 0 ? activity.index + 1 : activity.index - 1);
    }
}
