/*
 * Watches external MediaStore audio and video collections for changes and keeps a shared set of
 * video lists in step with single items. The constructor registers two observers on a Handler tied
 * to the constructing thread. Their onChange only parses an id from the URI and logs it. The inner
 * VideoTask queries one item URI, checks that the file still exists and is a video, then adds or
 * removes the model in the model list, folder map and folder list of asyncTask. unregisterAll
 * detaches every registered observer.
 */
package com.soltara.core.bmedia.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;

import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.MineTypeHelper;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.AudioModel;
import com.soltara.core.bmedia.model.BaseMediaModel;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.VideoModel;
import com.soltara.core.bmedia.task.BAsyncTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class MediaContentObservable {

    public final Context context;
    public final Handler handler;
    public final Vector<MyContentObserver> observers;

    /**
     * Owns the model list, folder map and folder list that every VideoTask of this instance reads
     * and changes.
     */
    public final BAsyncTask asyncTask = new BAsyncTask();

    public MediaContentObservable(Context context) {
        this.context = context;
        // A Handler built with no argument binds to the current thread's Looper, so the
        // constructor must run on a thread that has one, and onChange is delivered on that thread.
        handler = new Handler();
        observers = new Vector<>();
        // notifyForDescendants set to true makes a change to an item URI such as .../media/42 also
        // reach this observer, not only changes to the collection.
        registerObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, new MyContentObserver(handler));
        registerObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, new MyContentObserver(handler));


    }

    public void registerObserver(Uri uri, boolean notifyForDescendants, MyContentObserver observer) {
        // The observer is kept in the list so unregisterAll can reach it later.
        observers.add(observer);
        context.getContentResolver().registerContentObserver(uri, notifyForDescendants, observer);
    }

    public void unregisterAll() {
        for (MyContentObserver contentObserver : observers)
            context.getContentResolver().unregisterContentObserver(contentObserver);

        // Clearing after unregistering keeps a second call from unregistering again and lets new
        // observers be registered afresh.
        observers.clear();
    }

    public class MyContentObserver extends ContentObserver {

        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public MyContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, @Nullable Uri uri) {
            super.onChange(selfChange, uri);

            if (uri == null) {
                return;
            }

            // Collection URIs have no numeric last segment.
            long id = 0;
            try {
                // For .../video/media/42 the id becomes 42; a null segment also throws
                // NumberFormatException, so id stays 0.
                id = Long.valueOf(uri.getLastPathSegment());
            } catch (NumberFormatException ignored) {

            }

            Log.d("wwww", "onChange id: " + id + ", uri = " + uri);
        }
    }

    public static class MediaEvent {
        public IModel model;

        public MediaEvent(IModel model) {
            this.model = model;
        }
    }

    /**
     * Points the base video task's scan and folder insertion at asyncTask's shared lists.
     */
    public class VideoTask extends com.soltara.core.bmedia.task.VideoTask<IModel> {

        public VideoTask(Context context, MediaContainer container, IModel model, Uri uri) {
            super(context, container, model, uri);
        }

        @Override
        public void scanVideos() {
            // Expects an item URI whose last segment is numeric; unlike onChange, a bad segment is
            // not caught here.
            long id = Long.valueOf(uri.getLastPathSegment());

            // A fresh AudioModel carrying only the id serves as the search key, so finding a match
            // depends on how the model classes define equals.
            BaseMediaModel key = new AudioModel();
            key.setId(id);

            boolean isAdded = false;
            IModel model = null;
            int index = asyncTask.getModelList().indexOf(key);

            // A model that is already listed is reused and updated in place, and isAdded keeps it
            // from being inserted a second time.
            if (index != -1) {
                isAdded = true;
                model = (IModel) asyncTask.getModelList().get(index);
            }

            String[] projection = {
                    MediaStore.MediaColumns.DATA,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_MODIFIED,
            };

            final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");

            int nFilePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int dateModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
            int nIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            int nNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            int nTitleColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
            int nSizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
            int nTimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);

            HashMap<String, String> dateTakenHashMap = new HashMap<>();

            boolean isExisted = false;

            while (cursor.moveToNext()) {
                if (model == null) {
                    model = new VideoModel();
                }

                long duration = cursor.getLong(nTimeColumn);
                // A clip shorter than one second, e.g. 800 ms, ends the scan with isExisted still
                // false; 90500 ms becomes 90 seconds by integer division.
                if (duration < 1000L) {
                    break;
                }
                model.setDurationInSeconds((int) (duration / 1000L));

                fillFromCursor(model, cursor, nIdIndex, nFilePathColumn, dateModifiedColumn, nNameColumn, nTitleColumn, nSizeColumn);

                applyDateTaken(model, dateTakenHashMap, dateFormat);

                Date dateModified = new Date(model.getDateModified() * 1000L);

                File file = new File(model.getPath());
                String mimeType = MineTypeHelper.resolveMimeType(model.getPath(), "video/*");
                // A missing file removes the model and stops; an existing file that is not a video
                // moves on to the next row; a video gets its names set and is inserted.
                if (!file.exists() || mimeType == null || !mimeType.contains("video")) {
                    // existing file that is not a video: check the next row
                    if (file.exists()) {
                        isExisted = true;
                        continue;
                    }
                    removeFromFolder(model, file.getParentFile());
                    isExisted = true;
                    break;
                }

                model.setArtistName(file.getName());
                model.setFolderName(file.getParentFile().getName());

                // Only newly created models are inserted; a reused one already sits in the lists.
                if (!isAdded) {
                    addToFolder(model, file.getParentFile());
                }

                isExisted = true;
                break;
            }

            cursor.close();
            dateTakenHashMap.clear();
            // Reached when no row settled the outcome, as with an empty cursor or a too-short
            // duration, and drops the model if its file is gone.
            if (!isExisted) {
                if (model != null) {
                    File file = new File(model.getPath());
                    if (!file.exists()) {
                        removeFromFolder(model, file.getParentFile());
                    }
                }
            }
        }

        @Override
        public void addToFolder(IModel model, File file) {
            // Groups by parent directory path, putting the model at the front of that folder's
            // list and any new folder at the front of the folder list, so the latest additions
            // come first.
            String folderPath = file.getPath();
            model.setFolderName(file.getName());

            if (asyncTask.getFolderMap().containsKey(folderPath)) {
                asyncTask.getFolderMap().get(folderPath).add(0, model);
            } else {
                SyncList<IModel> modelSyncList = new SyncList<>();
                modelSyncList.add(model);
                asyncTask.getFolderMap().put(folderPath, modelSyncList);

                //add to folder list
                asyncTask.getFolderList().add(0, folderPath);
            }

            // No duplicate check is made here; scanVideos relies on isAdded for that.
            asyncTask.getModelList().add(0, model);
        }

        public final void removeFromFolder(IModel model, File file) {
            String folderPath = file.getPath();
            model.setFolderName(file.getName());

            if (asyncTask.getFolderMap().containsKey(folderPath)) {
                asyncTask.getFolderMap().get(folderPath).remove(model);
                // The folder list is cleared only when the whole folder map has no entries; taking
                // a model out of a folder's list leaves that folder's key in the map.
                if (asyncTask.getFolderMap().isEmpty()) {
                    asyncTask.getFolderList().clear();
                }
            }

            // The model leaves the flat list even when its folder path is not in the map.
            asyncTask.getModelList().remove(model);
        }
    }

}
