/*
 * Builds the local video list from a MediaStore query on the task's uri, newest modified first.
 * Each row of at least one second becomes a VideoModel with its rank and its file name as artist
 * name, is filed by addToFolder under its parent directory, and may cause createCoverModel to add
 * a cover entry to the container's items. applySortPreference re-sorts the items and every group
 * only when the stored sort differs from that query order.
 */
package com.soltara.core.bmedia.task;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.VideoModel;
import com.soltara.core.bmedia.pref.MPrefUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VideoTask<T> extends BTask<T> {

    public final String[] videoExtensions = new String[]{".ts", ".mpg", ".webm", ".avi", ".flv", ".mpeg", ".wmv", ".mst", ".mkv"};

    public VideoTask(Context context, MediaContainer mediaContainer, T bTaskCallback, Uri fromUri) {
        super(context, mediaContainer, bTaskCallback, fromUri);
    }

    @Override
    public void loadData() {
        final String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_MODIFIED};
        int trackIndex = 0;
        // Passed to createCoverModel together with artistCoverMap, which is shared by all rows and
        // cleared after the loop.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
        final Cursor cursor = context.getContentResolver().query(this.uri, projection, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        try {
        int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int dateModifiedIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
        int audioIndexID = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
        int displayIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
        int titleIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
        int sizeColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
        int durationColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
        Map<String, String> artistCoverMap = new HashMap<>();
        while (cursor.moveToNext()) {
            IModel item = new VideoModel();

            long duration = cursor.getLong(durationColumnIndex);
            // Durations are in milliseconds; 2500 ms gives 2 seconds by integer division, while
            // anything under 1000 ms is skipped since it would give 0.
            if(duration < 1000){
                continue;
            }
            int durationSeconds = (int) (duration / 1000);
            item.setDurationInSeconds(durationSeconds);
            // Must run before the File is built, since getPath returns the path this call fills
            // in.
            readCursorFields(item, cursor, audioIndexID, pathIndex, dateModifiedIndex, displayIndex, titleIndex, sizeColumnIndex);
            File file = new File(item.getPath());
            IModel coverModel = createCoverModel(item, artistCoverMap, formatter);
            if (coverModel != null) mediaContainer.getItems().add(coverModel);
            item.setArtistName(file.getName());
            // trackIndex grows only for kept rows, so ranks have no gaps for skipped short videos.
            item.setRank(trackIndex);
            addToFolder(item, file.getParentFile(), false);
            trackIndex++;
        }
        artistCoverMap.clear();
        } finally {
            // Closed in finally so the cursor is released even when a column lookup throws.
            cursor.close();
        }
    }

    @Override
    public void applySortPreference() {
        //Video
        SortTask.SortBy sortBy = MPrefUtil.getSortBy(context, "core.bmedia.PREF_KEY_VIDEO_SORTBY", SortTask.SortBy.SORT_BY_DATE_Z_A);
        // The default matches the query's newest-first order, so nothing is re-sorted in that
        // case.
        if (!sortBy.equals(SortTask.SortBy.SORT_BY_DATE_Z_A)) {
            SortTask.sort(mediaContainer.getItems(), sortBy);
            for (String key : mediaContainer.getGroupKeys()) {
                List<IModel> models = (List<IModel>) mediaContainer.getGroupMap().get(key);
                SortTask.sort(models, sortBy);
            }
        }
    }
}
