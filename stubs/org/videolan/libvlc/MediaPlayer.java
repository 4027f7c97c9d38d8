// Stand-in for VLC's MediaPlayer (org.videolan.android:libvlc-all). VLC is a renderer whose native
// libraries run on Android only, so this class shadows the real one on the test class path; the
// app still compiles against the real library. It plays nothing: it keeps the media, the attached
// view and its state so a run can read them.
package org.videolan.libvlc;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

public class MediaPlayer {
    public final ILibVLC libVLC;
    public IMedia media;
    /** The view that attachViews was given; null once detached. */
    public VLCVideoLayout attachedView;
    public boolean playing;
    public boolean stopped;
    /** 0 while not released, then the number of stand-in releases up to and including this one. */
    public int released;

    public MediaPlayer(ILibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public void attachViews(VLCVideoLayout surfaceFrame, DisplayManager displayManager, boolean subtitles,
                            boolean textureView) {
        attachedView = surfaceFrame;
    }

    public void detachViews() {
        attachedView = null;
    }

    public void setMedia(IMedia media) {
        this.media = media;
    }

    public void play() {
        playing = true;
        stopped = false;
    }

    public void stop() {
        playing = false;
        stopped = true;
    }

    public void release() {
        released = ++LibVLC.releases;
    }
}
