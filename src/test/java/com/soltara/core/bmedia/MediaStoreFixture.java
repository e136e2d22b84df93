package com.soltara.core.bmedia;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A MediaStore for tests: the "media" authority answered from one SQLite table of files, and
 * helpers that write a real file and list it the way the system scanner would.
 */
public class MediaStoreFixture extends ContentProvider {

    private SQLiteDatabase db;

    public static MediaStoreFixture install() {
        return Robolectric.setupContentProvider(MediaStoreFixture.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " duration INTEGER, _size INTEGER, date_modified INTEGER, bucket_display_name TEXT, album TEXT,"
                + " album_id INTEGER, artist TEXT, media_type INTEGER, mime_type TEXT, is_ringtone INTEGER)");
        return true;
    }

    private static int mediaType(Uri uri) {
        String path = uri.getPath();
        if (path.contains("/video/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        if (path.contains("/audio/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        if (path.contains("/images/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        return -1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        int type = mediaType(uri);
        if (type >= 0) {
            selection = "media_type = ?" + (selection == null ? "" : " AND (" + selection + ")");
            String[] withType = new String[args == null ? 1 : args.length + 1];
            withType[0] = String.valueOf(type);
            if (args != null) System.arraycopy(args, 0, withType, 1, args.length);
            args = withType;
        }
        return db.query("files", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("media_type", mediaType(uri));
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Writes a small file under dir and lists it in the collection; dates are in seconds. */
    public static File add(android.content.Context context, Uri collection, File dir, String name, String title,
                           long durationMs, long size, long dateModified, String album, String artist) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.DURATION, durationMs);
        values.put(MediaStore.MediaColumns.SIZE, size);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, dateModified);
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, dir.getName());
        values.put(MediaStore.Audio.AudioColumns.ALBUM, album);
        values.put(MediaStore.Audio.AudioColumns.ALBUM_ID, album == null ? 0 : Math.abs(album.hashCode()));
        values.put(MediaStore.Audio.AudioColumns.ARTIST, artist);
        context.getContentResolver().insert(collection, values);
        return file;
    }
}
