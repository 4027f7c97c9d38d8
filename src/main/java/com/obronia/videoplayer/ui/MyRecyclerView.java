package com.obronia.videoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    /**
     * Only the two-argument constructor exists, which is the one layout inflation calls.
     */
    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keep multi-touch from reaching more than one child at once
        this.setMotionEventSplittingEnabled(false);
    }

}
