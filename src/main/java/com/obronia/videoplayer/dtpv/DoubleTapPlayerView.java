package com.obronia.videoplayer.dtpv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.PlayerView;

/**
 * The PlayerView of activity_video_player. It adds nothing to PlayerView yet; the constructors are
 * the ones that layout inflation calls.
 */
public class DoubleTapPlayerView extends PlayerView {

    public DoubleTapPlayerView(Context context) {
        super(context);
    }

    public DoubleTapPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleTapPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
