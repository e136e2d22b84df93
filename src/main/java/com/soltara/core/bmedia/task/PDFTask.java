package com.soltara.core.bmedia.task;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.PDFDocument;

/**
 * Lists the PDF documents of MediaStore's files table, newest first, by folder.
 */
public class PDFTask<T> extends BTask<T> {

    public PDFTask(Context context, MediaContainer mediaContainer, T model, Uri fromUri) {
        super(context, mediaContainer, model, fromUri);
    }

    @Override
    public void loadData() {
        final String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED};
        MediaTask.scan(this, projection, MediaStore.Files.FileColumns.MIME_TYPE + " = ?", new String[]{"application/pdf"}, PDFDocument::new);
    }
}
