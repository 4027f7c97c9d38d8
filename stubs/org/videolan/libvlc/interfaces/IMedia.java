// Stand-in for VLC's IMedia interface (org.videolan.android:libvlc-all), the parameter type of
// MediaPlayer.setMedia; it shadows the real one on the test class path together with the Media
// stand-in. VLC is a renderer whose native libraries run on Android only.
package org.videolan.libvlc.interfaces;

public interface IMedia {
}
