package com.soltara.core.bmedia.task;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.MediaModel;

import java.io.File;

/**
 * Lists device music and videos together from MediaStore's files table, newest first, by folder.
 */
public class MediaTask<T> extends BTask<T> {

    public MediaTask(Context context, MediaContainer mediaContainer, T model, Uri fromUri) {
        super(context, mediaContainer, model, fromUri);
    }

    @Override
    public void loadData() {
        final String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED};
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?, ?)";
        String[] args = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        scan(this, projection, selection, args, MediaModel::new);
    }

    /** Reads each row of the task's uri into a new model and files it by folder. */
    static void scan(BTask<?> task, String[] projection, String selection, String[] args, java.util.function.Supplier<IModel> factory) {
        final Cursor cursor = task.context.getContentResolver().query(task.uri, projection, selection, args, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        try {
        int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        int idIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
        int displayIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
        int titleIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE);
        int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);
        int dateIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED);
        while (cursor.moveToNext()) {
            IModel item = factory.get();
            task.readCursorFields(item, cursor, idIndex, pathIndex, dateIndex, displayIndex, titleIndex, sizeIndex);
            task.addToFolder(item, new File(item.getPath()).getParentFile(), false);
        }
        } finally {
            cursor.close();
        }
    }
}
