/*
 * Groups the details of one playback as public mutable fields, such as position, URI, headers,
 * MIME and DRM settings, title and decoder mode.
 */
package com.obronia.videoplayer;

import android.net.Uri;

public class PlaybackInfo {

    public int position;
    public Uri uri;
    public String[] headers;
    public String mimeType;
    public String drmType;
    public String drmLicense;
    public boolean isSecureUri;
    public String end_by;
    public String title;
    public String decoderMode;
    public boolean isDrmSupported;

}
