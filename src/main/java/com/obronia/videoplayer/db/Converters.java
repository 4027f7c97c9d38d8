/*
 * Room type converters that store a Uri column as its string form and parse it back, passing null
 * through in both directions.
 */
package com.obronia.videoplayer.db;

import android.net.Uri;

import androidx.room.TypeConverter;

public class Converters {

    @TypeConverter
    public static String toStringPath(Uri path){
        return path == null ? null : path.toString();
    }

    @TypeConverter
    public static Uri toUriPath(String path){
        return path == null ? null : Uri.parse(path);
    }
}
