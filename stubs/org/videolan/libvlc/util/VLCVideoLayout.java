// Stand-in for VLC's VLCVideoLayout (org.videolan.android:libvlc-all): a plain FrameLayout that
// layouts can inflate. VLC is a renderer whose native libraries run on Android only, so this class
// shadows the real one on the test class path; the app still compiles against the real library.
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
