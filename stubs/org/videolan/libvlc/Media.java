// Stand-in for VLC's Media (org.videolan.android:libvlc-all). VLC is a renderer whose native
// libraries run on Android only, so this class shadows the real one on the test class path; the
// app still compiles against the real library. It keeps what it is given so a run can read it.
package org.videolan.libvlc;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;

public class Media implements IMedia {
    public final ILibVLC libVLC;
    public final String path;
    /** 0 while not released, then the number of stand-in releases up to and including this one. */
    public int released;

    public Media(ILibVLC libVLC, String path) {
        this.libVLC = libVLC;
        this.path = path;
    }

    public void release() {
        released = ++LibVLC.releases;
    }
}
