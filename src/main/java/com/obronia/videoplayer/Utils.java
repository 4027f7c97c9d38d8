package com.obronia.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

/**
 * Helpers about media URIs, the device and starting the player. Content URIs are read through the
 * ContentResolver (MediaStore columns); any other URI through its path.
 */
public class Utils {

    /**
     * The player's screen orientation. Prefs stores {@code value} and reads it back as an index into
     * values(), so each value equals its ordinal.
     */
    public enum Orientation {
        SENSOR(0),
        VIDEO(1);

        public final int value;

        Orientation(int value) {
            this.value = value;
        }
    }

    /** The system's default HTTP user agent. */
    public static String getDefaultUserAgentString() {
        return System.getProperty("http.agent");
    }

    /** True on a television (leanback) device. */
    public static boolean isTvBox(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** True for a URI the player streams from the network. */
    public static boolean isSupportedNetworkUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    /** The time the file was last modified, in seconds, or null when the library does not know it. */
    public static Long getDateModified(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            String date = query(context, uri, MediaStore.MediaColumns.DATE_MODIFIED);
            return date == null ? null : Long.valueOf(date);
        }
        return new File(uri.getPath()).lastModified() / 1000;
    }

    public static String getFullPathFromUri(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            return query(context, uri, MediaStore.MediaColumns.DATA);
        }
        return uri.getPath();
    }

    /** The file's size in bytes, or 0 when the library does not know it. */
    public static long getFileSize(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            String size = query(context, uri, MediaStore.MediaColumns.SIZE);
            return size == null ? 0 : Long.parseLong(size);
        }
        return new File(uri.getPath()).length();
    }

    public static String getFileName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            return query(context, uri, MediaStore.MediaColumns.DISPLAY_NAME);
        }
        return new File(uri.getPath()).getName();
    }

    /** The extension of the file's path without the dot, or "" when it has none. */
    public static String getExtensionFromFilePath(Context context, Uri uri) {
        String path = getFullPathFromUri(context, uri);
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }

    /** Offers the video to the apps that can receive it. Works from an application context too. */
    public static void shareVideo(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Opens the player on the list, starting at the video at index. Extras, when given, go to the
     * player too.
     */
    public static void sendPlaylistToPlayer(Activity activity, ArrayList<Video> videos, Bundle extras, int index) {
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putParcelableArrayListExtra("videos", videos);
        intent.putExtra("index", index);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /** One column of the URI's row, or null when there is no row. */
    private static String query(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
