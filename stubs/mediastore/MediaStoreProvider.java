package mediastore;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the device's MediaStore provider (authority "media"), which is part of Android
 * itself and which Robolectric does not have. It keeps one SQLite table of files, filled from real
 * files by {@link #addVideo}, and answers what the app asks of the media library: queries on the
 * video and files collections and on single items, update, delete, getType, openFile (the real
 * file), and the delete and write requests, which it answers with a PendingIntent as the system
 * does. Deleting a row leaves the file alone. Every change is notified on both collections.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "files";
    private static final int VIDEOS = 1, VIDEO = 2, FILES = 3, FILE = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        MATCHER.addURI(MediaStore.AUTHORITY, "*/video/media", VIDEOS);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/video/media/#", VIDEO);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/file", FILES);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/file/#", FILE);
    }
    private static final Map<String, String> VIDEO_TYPES = Map.ofEntries(
            Map.entry("mp4", "video/mp4"), Map.entry("m4v", "video/x-m4v"),
            Map.entry("mkv", "video/x-matroska"), Map.entry("webm", "video/webm"),
            Map.entry("3gp", "video/3gpp"), Map.entry("avi", "video/x-msvideo"),
            Map.entry("mov", "video/quicktime"), Map.entry("ts", "video/mp2t"),
            Map.entry("flv", "video/x-flv"), Map.entry("wmv", "video/x-ms-wmv"),
            Map.entry("mpg", "video/mpeg"), Map.entry("mpeg", "video/mpeg"));

    private SQLiteOpenHelper helper;

    /** Registers the stand-in with Robolectric for the authority "media" and returns it. */
    public static MediaStoreProvider install() {
        return Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY).get();
    }

    /** The mime type of a file name, by its extension; null when it is not known. */
    static String mimeType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = VIDEO_TYPES.get(extension);
        return type != null ? type : URLConnection.guessContentTypeFromName(name);
    }

    /** Adds a row for a real video file, as the system's media scan does; returns its id. */
    public long addVideo(File file, long durationMs) {
        String name = file.getName();
        File folder = file.getAbsoluteFile().getParentFile();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.TITLE,
                name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType(name));
        // The system's bucket id is the hash of the lower-cased folder path.
        values.put(MediaStore.MediaColumns.BUCKET_ID, folder.getPath().toLowerCase(Locale.ROOT).hashCode());
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.getName());
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        values.put(MediaStore.MediaColumns.DURATION, durationMs);
        return ContentUris.parseId(insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values));
    }

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Resolution, width and height stay empty: reading the picture is the device's part.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " _data TEXT, _display_name TEXT, title TEXT, _size INTEGER,"
                        + " date_modified INTEGER, date_added INTEGER, mime_type TEXT,"
                        + " bucket_id INTEGER, bucket_display_name TEXT, media_type INTEGER,"
                        + " duration INTEGER, resolution TEXT, width INTEGER, height INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, where(uri, selection),
                args(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        changed();
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(TABLE, values, where(uri, selection),
                args(uri, selectionArgs));
        changed();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(TABLE, where(uri, selection),
                args(uri, selectionArgs));
        changed();
        return count;
    }

    /** An item's mime type; null for a collection. */
    @Override
    public String getType(Uri uri) {
        if (!isItem(uri)) return null;
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The item's real file, so that a player or an image loader can read it. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!isItem(uri)) throw new FileNotFoundException(uri.toString());
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /**
     * MediaStore.createDeleteRequest / createWriteRequest (and the trash and favorite requests)
     * call "create_..._request" with the URIs as ClipData under "clip_data". As the system does,
     * the answer is a PendingIntent under "result" for the screen that asks the user's consent;
     * nothing is changed here.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!method.startsWith("create_") || !method.endsWith("_request")) {
            throw new UnsupportedOperationException(method);
        }
        Intent consent = new Intent(method);
        consent.setClipData(extras.getParcelable("clip_data", ClipData.class));
        ContentValues values = extras.getParcelable("content_values", ContentValues.class);
        if (values != null) consent.putExtra("content_values", values);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, consent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private static int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) throw new IllegalArgumentException("Unknown URI " + uri);
        return match;
    }

    private static boolean isItem(Uri uri) {
        int match = match(uri);
        return match == VIDEO || match == FILE;
    }

    /** The caller's selection, narrowed to the URI's collection (videos only) and item. */
    private static String where(Uri uri, String selection) {
        int match = match(uri);
        String own = match == VIDEOS || match == VIDEO ? MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?" : null;
        if (isItem(uri)) own = DatabaseUtils.concatenateWhere(own, MediaStore.MediaColumns._ID + " = ?");
        return DatabaseUtils.concatenateWhere(own, selection);
    }

    /** The arguments of {@link #where}'s own terms, then the caller's. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        int match = match(uri);
        List<String> own = new ArrayList<>();
        if (match == VIDEOS || match == VIDEO) own.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        if (isItem(uri)) own.add(uri.getLastPathSegment());
        if (selectionArgs != null) own.addAll(List.of(selectionArgs));
        return own.toArray(new String[0]);
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null);
        getContext().getContentResolver().notifyChange(MediaStore.Files.getContentUri("external"), null);
    }
}
