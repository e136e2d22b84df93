package com.soltara.core.bmedia;

import android.content.Context;

import com.soltara.core.bmedia.model.IModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The loaded content of one model type (one model key): the flat item list, the items grouped by
 * folder, by a named group (country, artist or album, as the task for the type fills it) and, for
 * music, by artist, plus the recently played items of the type and the load state.
 */
public class MediaContainer {

    public enum ContainerState {
        NONE, LOADING, LOADED, RELOAD
    }

    public final Context context;
    private IModel model;
    private volatile ContainerState state = ContainerState.NONE;
    private final List<IModel> items = new SyncList<>();
    private final List<IModel> cachedItems = new SyncList<>();
    private final Map<String, List<IModel>> folderItems = Collections.synchronizedMap(new HashMap<>());
    private final List<String> folders = new SyncList<>();
    private final Map<String, List<IModel>> groupMap = Collections.synchronizedMap(new HashMap<>());
    private final List<String> groupKeys = new SyncList<>();
    private final Map<String, List<IModel>> artistMap = Collections.synchronizedMap(new HashMap<>());
    private final List<String> artistNames = new SyncList<>();

    public MediaContainer(Context context, IModel model) {
        this.context = context;
        this.model = model;
    }

    public void setModel(IModel model) {
        this.model = model;
    }

    /** The key of the model type this container holds. */
    public String getContentType() {
        return model.key();
    }

    public ContainerState getState() {
        return state;
    }

    public void setState(ContainerState state) {
        this.state = state;
    }

    public boolean isLoading() {
        return state == ContainerState.LOADING;
    }

    public boolean isLoaded() {
        return state == ContainerState.LOADED;
    }

    public List<IModel> getItems() {
        return items;
    }

    /** The recently played items of this type, the latest first. */
    public List<IModel> getCachedItems() {
        return cachedItems;
    }

    /** Records a played item at the front of the recent items, once. */
    public void addItem(IModel item) {
        synchronized (cachedItems) {
            cachedItems.remove(item);
            cachedItems.add(0, item);
        }
    }

    /** Drops an item from the recent items. */
    public void removeItem(IModel item) {
        cachedItems.remove(item);
    }

    /** Folder path to the items in that folder. */
    public Map<String, List<IModel>> getFolderItems() {
        return folderItems;
    }

    /** Folder paths in load order. */
    public List<String> getFolders() {
        return folders;
    }

    public Map<String, List<IModel>> getGroupMap() {
        return groupMap;
    }

    public List<String> getGroupKeys() {
        return groupKeys;
    }

    /** Artist name to that artist's items (music). */
    public Map<String, List<IModel>> getArtistMap() {
        return artistMap;
    }

    public List<String> getArtistNames() {
        return artistNames;
    }

    /** Empties the content; the recent items stay. */
    public void clear() {
        items.clear();
        folderItems.clear();
        folders.clear();
        groupMap.clear();
        groupKeys.clear();
        artistMap.clear();
        artistNames.clear();
    }
}
