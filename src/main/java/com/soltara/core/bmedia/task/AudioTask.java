package com.soltara.core.bmedia.task;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.AudioModel;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.pref.MPrefUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Lists device music from MediaStore, newest modification first, and files each song into its
 * folder, its album (the container's groups) and its artist.
 */
public class AudioTask<T> extends BTask<T> {

    public AudioTask(Context context, MediaContainer mediaContainer, T model, Uri fromUri) {
        super(context, mediaContainer, model, fromUri);
    }

    @Override
    public void loadData() {
        final String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATE_MODIFIED, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ARTIST};
        final Cursor cursor = context.getContentResolver().query(uri, projection, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC");
        try {
        int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
        int displayIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
        int titleIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
        int durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
        int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
        int dateIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED);
        int albumIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
        int albumIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);
        int artistIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
        int rank = 0;
        while (cursor.moveToNext()) {
            IModel item = new AudioModel();
            readCursorFields(item, cursor, idIndex, pathIndex, dateIndex, displayIndex, titleIndex, sizeIndex);
            item.setDurationInSeconds((int) (cursor.getLong(durationIndex) / 1000));
            item.setAlbumId(cursor.getLong(albumIdIndex));
            item.setAlbumName(nameOr(cursor.getString(albumIndex), "<unknown>"));
            item.setArtistName(nameOr(cursor.getString(artistIndex), "<unknown>"));
            item.setRank(rank++);
            addToFolder(item, new File(item.getPath()).getParentFile(), false);
            addToGroup(mediaContainer.getGroupMap(), mediaContainer.getGroupKeys(), item.getAlbumName(), item);
            addToGroup(mediaContainer.getArtistMap(), mediaContainer.getArtistNames(), item.getArtistName(), item);
        }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void applySortPreference() {
        SortTask.SortBy sortBy = MPrefUtil.getSortBy(context, MPrefUtil.KEY_AUDIO_SORTBY, SortTask.SortBy.SORT_BY_DATE_Z_A);
        if (!sortBy.equals(SortTask.SortBy.SORT_BY_DATE_Z_A)) {
            SortTask.sort(mediaContainer.getItems(), sortBy);
        }
    }

    private static String nameOr(String name, String fallback) {
        return TextUtils.isEmpty(name) ? fallback : name;
    }

    private static void addToGroup(Map<String, List<IModel>> groups, List<String> keys, String name, IModel item) {
        List<IModel> list = groups.get(name);
        if (list == null) {
            list = new SyncList<>();
            groups.put(name, list);
            keys.add(name);
        }
        list.add(item);
    }
}
