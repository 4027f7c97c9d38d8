// Stand-in for VLC's LibVLC (org.videolan.android:libvlc-all). VLC is a renderer whose native
// libraries run on Android only, so this class shadows the real one on the test class path; the
// app still compiles against the real library. It does no playing: it keeps what it is given so a
// run can read it.
package org.videolan.libvlc;

import android.content.Context;

import org.videolan.libvlc.interfaces.ILibVLC;

import java.util.List;

public class LibVLC implements ILibVLC {
    /** Counts the releases of all stand-in objects, so a run can read their order. */
    static int releases;

    public final Context context;
    public final List<String> options;
    /** 0 while not released, then the number of stand-in releases up to and including this one. */
    public int released;

    public LibVLC(Context context, List<String> options) {
        this.context = context;
        this.options = options;
    }

    public void release() {
        released = ++releases;
    }
}
