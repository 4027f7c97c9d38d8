// Stand-in for VLC's ILibVLC interface (org.videolan.android:libvlc-all), the parameter type of the
// MediaPlayer and Media constructors; it shadows the real one on the test class path together with
// the LibVLC stand-in. VLC is a renderer whose native libraries run on Android only.
package org.videolan.libvlc.interfaces;

public interface ILibVLC {
}
