package com.soltara.core.bmedia.task;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.HeaderModel;
import com.soltara.core.bmedia.model.IModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * A load of one content type into its container: loadData fills the container, the saved sort
 * order is applied and the container is marked loaded. The result is the model the task was given.
 */
public abstract class BTask<T> implements Callable<T> {

    public final String TAG = getClass().getSimpleName();
    public final Context context;
    public final MediaContainer mediaContainer;
    public final T model;
    public final Uri uri;

    public BTask(Context context, MediaContainer mediaContainer, T model, Uri uri) {
        this.context = context;
        this.mediaContainer = mediaContainer;
        this.model = model;
        this.uri = uri;
    }

    public abstract void loadData() throws Exception;

    public void applySortPreference() {
    }

    /**
     * A failed load leaves the container unloaded, so a later load starts again.
     */
    @Override
    public T call() throws Exception {
        try {
            loadData();
            applySortPreference();
            mediaContainer.setState(MediaContainer.ContainerState.LOADED);
            return model;
        } catch (Exception e) {
            mediaContainer.setState(MediaContainer.ContainerState.NONE);
            throw e;
        }
    }

    /** Called while a feed is parsed, each time a group list grows. */
    public void onListUpdated(List<IModel> models) {
    }

    public void readCursorFields(IModel item, Cursor cursor, int idIndex, int pathIndex, int dateIndex,
                                 int displayIndex, int titleIndex, int sizeIndex) {
        item.setId(cursor.getLong(idIndex));
        item.setPath(cursor.getString(pathIndex));
        item.setDate(cursor.getLong(dateIndex));
        item.setDisplayName(cursor.getString(displayIndex));
        item.setTitle(cursor.getString(titleIndex));
        item.setSize(cursor.getLong(sizeIndex));
    }

    /**
     * Returns a header for the item's modification day (seconds, formatted with the given format)
     * when that day has no header yet, else null. Rows come newest first, so each header goes
     * before the items of its day.
     */
    public IModel createCoverModel(IModel item, Map<String, String> headers, SimpleDateFormat formatter) {
        String day = formatter.format(new Date(item.getDateModified() * 1000L));
        if (headers.containsKey(day)) return null;
        headers.put(day, day);
        IModel header = new HeaderModel();
        header.setHeader(day);
        return header;
    }

    /**
     * Adds the item to the flat list and to the list of its folder (keyed by the folder's path);
     * atTop puts it first in both, else last.
     */
    public void addToFolder(IModel item, File folder, boolean atTop) {
        String folderPath = folder.getPath();
        item.setFolderName(folder.getName());
        item.setFolderPath(folderPath);
        List<IModel> folderList = mediaContainer.getFolderItems().get(folderPath);
        if (folderList == null) {
            folderList = new SyncList<>();
            mediaContainer.getFolderItems().put(folderPath, folderList);
            mediaContainer.getFolders().add(folderPath);
        }
        if (atTop) {
            folderList.add(0, item);
            mediaContainer.getItems().add(0, item);
        } else {
            folderList.add(item);
            mediaContainer.getItems().add(item);
        }
    }
}
