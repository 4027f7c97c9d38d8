package com.obronia.videoplayer;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;

public class SubtitleUtils {

    /**
     * The part of a document URI's last segment after its root, e.g. "Movies/a.mkv" for
     * ".../document/primary%3AMovies%2Fa.mkv". Two providers that expose one file under different
     * roots give the same trail. Null when the segment names no root.
     */
    public static String getTrailPathFromUri(Uri uri) {
        String segment = uri.getLastPathSegment();
        if (segment == null || segment.indexOf(':') < 0) {
            return null;
        }
        return segment.substring(segment.lastIndexOf(':') + 1);
    }

    /** A subtitle for a media item; a selected one is picked by default. */
    public static MediaItem.SubtitleConfiguration buildSubtitle(Context context, String id, Uri uri, String label,
                                                                String mimeType, boolean selected) {
        return new MediaItem.SubtitleConfiguration.Builder(uri)
                .setId(id)
                .setLabel(label)
                .setMimeType(mimeType)
                .setSelectionFlags(selected ? C.SELECTION_FLAG_DEFAULT : 0)
                .build();
    }
}
