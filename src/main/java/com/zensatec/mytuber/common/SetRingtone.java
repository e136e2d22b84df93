/*
 * Makes a MediaStore audio entry the device's default ringtone, either by its row id or from an
 * IModel. Both paths flag the row IS_RINGTONE in the external audio table, point RingtoneManager's
 * TYPE_RINGTONE setting at the track's content Uri, and then show the R.string.k4 toast. An id of
 * -1, a model that fails the checks, or any Throwable along the way shows the R.string.c4 toast
 * instead.
 */
package com.zensatec.mytuber.common;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;

public class SetRingtone {
    public static final int RINGTONE_REQUEST_CODE = 1230;

    public static void setRingtoneById(Context context, long id) {
        // -1 marks a missing id, and the method returns before any database write.
        if(id == -1){
            WToast.showToastText(context,context.getString(R.string.c4));
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media._ID, id);
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            ContentResolver resolver = context.getContentResolver();
            Uri deleteUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // The where clause selects the row whose _ID equals id, so the update affects at most
            // that one row.
            String where = MediaStore.Audio.Media._ID + "="+ id;
            resolver.update(deleteUri, values, where, null);
            // The ringtone Uri is the external audio media path with id appended as its last
            // segment.
            Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/media"), id);
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
            WToast.showToastText(context,context.getString(R.string.k4));

        } catch (Throwable t) {
            WToast.showToastText(context,context.getString(R.string.c4));
        }
    }
    public static void setRingtoneFromModel(Context context, IModel model){
        long id = model.getId();
        // A model qualifies only if it is local music and has an id other than -1. If either check
        // fails, the c4 toast is shown and nothing is written.
        boolean exists = model.isLocalMusic() && id != -1;
        if (!exists) {
            WToast.showToastText(context, context.getString(R.string.c4));
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            ContentResolver resolver = context.getContentResolver();
            Uri deleteUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // Here the row is matched by file path (DATA), with the path passed as a bound
            // selection argument instead of being concatenated into the clause.
            String where = MediaStore.Audio.Media.DATA+"=?";
            resolver.update(deleteUri, values, where, new String[]{model.getPath()});

            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, model.uri());
            WToast.showToastText(context,context.getString(R.string.k4));

        } catch (Throwable t) {
            t.getMessage();
            WToast.showToastText(context,context.getString(R.string.c4));
        }
    }
}
