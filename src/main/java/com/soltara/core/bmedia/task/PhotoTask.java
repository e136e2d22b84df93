package com.soltara.core.bmedia.task;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.PhotoModel;

/**
 * Lists device images from MediaStore, newest first, by folder.
 */
public class PhotoTask<T> extends BTask<T> {

    public PhotoTask(Context context, MediaContainer mediaContainer, T model, Uri fromUri) {
        super(context, mediaContainer, model, fromUri);
    }

    @Override
    public void loadData() {
        final String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED};
        MediaTask.scan(this, projection, null, null, PhotoModel::new);
    }
}
