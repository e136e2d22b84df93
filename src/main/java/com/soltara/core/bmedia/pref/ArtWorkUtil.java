/*
 * Produces cover-art bitmaps, either from the MediaStore album-art URI for an album id or by
 * reading a media file or content Uri through MediaMetadataRetriever. The retriever prefers the
 * embedded picture and falls back to a video frame. A null input or a source that cannot be opened
 * returns null.
 */
package com.soltara.core.bmedia.pref;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ArtWorkUtil {

    public static Uri getAlbumArtUri(long album_id ) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), album_id );
    }

    public static Bitmap loadAlbumArt(Context context, long album_id ) {
        if (context == null)
            return null;

        // The same URI that getAlbumArtUri builds.
        Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), album_id );
        ContentResolver res = context.getContentResolver();
        InputStream in = null;
        try {
            in = res.openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // An album with no stored art ends here with null.
            return null;
        }

        try {
            // decodeStream yields null for data it cannot decode, and the finally block closes the
            // stream on both outcomes.
            return BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Bitmap extractArtFromPath(String path) {
        if (path == null)
            return null;

        Bitmap bitmap = null;

        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
        } catch (Exception e) {
            e.printStackTrace();
            // The retriever is null here only if its constructor threw, so there is nothing to
            // release.
            if (retriever != null)
                releaseRetriever(retriever);
            return null;
        }

        // Embedded cover art wins; otherwise getFrameAtTime() picks a frame and may return null
        // for audio without art.
        byte[] artBytes =  retriever.getEmbeddedPicture();
        if (artBytes != null) {
            bitmap = BitmapFactory.decodeByteArray(artBytes, 0, artBytes.length);
        } else {
            bitmap = retriever.getFrameAtTime();
        }

        // release() declares IOException on Q and later, where that exception is rethrown
        // unchecked; older versions release through releaseRetriever.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            releaseRetriever(retriever);
        }

        return bitmap;
    }

    public static Bitmap extractArtFromUri(Context context, Uri uri) {
        if (uri == null)
            return null;

        Bitmap bitmap = null;

        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            // Any failure to open the Uri, including a null context, lands in the catch below and
            // returns null.
            retriever.setDataSource(context, uri);
        } catch (Exception e) {
            e.printStackTrace();
            if (retriever != null)
                releaseRetriever(retriever);
            return null;
        }

        byte[] artBytes =  retriever.getEmbeddedPicture();
        if (artBytes != null) {
            bitmap = BitmapFactory.decodeByteArray(artBytes, 0, artBytes.length);
        } else {
            bitmap = retriever.getFrameAtTime();
        }

        // Same version split for release() as in extractArtFromPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            releaseRetriever(retriever);
        }

        return bitmap;
    }

    /**
     * Used where a failed release should only be logged and must not end the caller.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
