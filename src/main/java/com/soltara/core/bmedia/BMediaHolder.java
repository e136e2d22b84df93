/*
 * Keeps one shared holder for the user's history, favourites and named playlists, and for a map of
 * per-kind media containers that background tasks fill. The history, favourite and playlist lists
 * live in memory. Each change locks the list, serializes the whole list with Gson and rewrites its
 * internal JSON file; if that write throws, the file is deleted. Loading reads those files back,
 * rebuilds each model from its "key" field and drops local entries whose file can no longer be
 * read. The load entry point starts the permission-gated media scans, a background load of the
 * three lists and the two online chart loads. Each of these calls notifyLoaded, and the receiver
 * is told once loadedCount equals expectedLoadCount.
 */
package com.soltara.core.bmedia;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.soltara.core.bmedia.MediaContainer.ContainerState;
import com.soltara.core.bmedia.app.BaseApplication;
import com.soltara.core.bmedia.exception.BException;
import com.soltara.core.bmedia.model.AudioModel;
import com.soltara.core.bmedia.model.HeaderModel;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.MediaModel;
import com.soltara.core.bmedia.model.PDFDocument;
import com.soltara.core.bmedia.model.PhotoModel;
import com.soltara.core.bmedia.model.VideoModel;
import com.soltara.core.bmedia.model.YtTopArtist;
import com.soltara.core.bmedia.model.YtTopHotVideo;
import com.soltara.core.bmedia.model.YtTopSong;
import com.soltara.core.bmedia.pref.FileUtil;
import com.soltara.core.bmedia.pref.MPrefUtil;
import com.soltara.core.bmedia.task.AudioTask;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.soltara.core.bmedia.task.BAsyncTask.Callback;
import com.soltara.core.bmedia.task.MediaTask;
import com.soltara.core.bmedia.task.PDFTask;
import com.soltara.core.bmedia.task.PhotoTask;
import com.soltara.core.bmedia.task.TopArtistTask;
import com.soltara.core.bmedia.task.TopSongTask;
import com.soltara.core.bmedia.task.VideoTask;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BMediaHolder {
    public static final String TAG = "zzzzzzzBMediaHolder";
    /**
     * Caps used by addToListAndSave: when a list is already at its cap, its last (oldest) entry is
     * dropped before the new entry goes in at index 0.
     */
    public static final int MAX_FAVOURITE_SIZE = 20000;
    public static final int MAX_HISTORY_SIZE = 10000;
    /**
     * Newest entry first. Add, remove and load paths synchronize on this list object itself before
     * changing it.
     */
    public final List<IModel> historyList;
    public final List<IModel> favouriteList;
    /**
     * Every mutating playlist method synchronizes on this list. A playlist is identified only by
     * its name, through PlaylistData.equals, and the most recently created, updated or renamed
     * playlist sits at index 0.
     */
    public final List<PlaylistData> playlists;
    public final BAsyncTask asyncTask;
    /**
     * A value of -1 means load() has never run, which is what isOnboardingRequired reports. load()
     * resets it to 0 and each notifyLoaded call adds one.
     */
    public final AtomicInteger loadedCount;
    /**
     * Keyed by IModel.key(). The constructor fills it with default containers, and getContainer
     * and the load methods add more lazily.
     */
    public final Map<String, MediaContainer> containers;
    /**
     * Created lazily by getInstance and shared by the whole process.
     */
    public static volatile BMediaHolder INSTANCE;
    public final boolean initialized = false;

    /**
     * Number of notifyLoaded calls that must happen before the receiver passed to load() is
     * called. load() recomputes it on every run.
     */
    public int expectedLoadCount;


    /**
     * Starts with empty lists and one fresh container per default model kind. loadedCount starts
     * at -1, so onboarding counts as required until load() runs.
     */
    public BMediaHolder() {
        expectedLoadCount = 4;
        historyList = new SyncList<>();
        favouriteList = new SyncList<>();
        playlists = new SyncList<>();
        loadedCount = new AtomicInteger(-1);
        asyncTask = new BAsyncTask();
        containers = new HashMap<>();
        registerDefaultContainers();
    }

    /**
     * Takes the class lock on every call, so concurrent first callers still end up sharing the
     * single instance that gets created.
     */
    public static BMediaHolder getInstance() {
        synchronized (BMediaHolder.class) {
            if (INSTANCE == null) INSTANCE = new BMediaHolder();
        }
        return INSTANCE;
    }

    /**
     * Gives the identity string stored in the favourite set: the video URL for online ("tuber")
     * models and the file path for everything else. isModelInFavourites compares against the same
     * value.
     */
    public static String getModelLocation(IModel imodel) {
        if (imodel.isTuberModel()) {
            return imodel.getVideoUrl();
        } else {
            return imodel.getPath();
        }
    }

    /**
     * Body of the Callable run by runLoadAllAsync. It loads history, favourites and playlists in
     * that order, and each step does nothing when its list already holds entries. Parse and IO
     * errors are handled inside each step; any other exception propagates to the callback's
     * onFailure.
     */
    private Void loadAllLists() throws Exception {
        loadHistory();
        loadFavourites();
        loadPlaylists();
        return null;
    }

    // đọc dữ liệu từ file rồi thêm vào list
    public static void loadModelsFromFile(Context context, List<IModel> models, String fileName) {
        // Fills only an empty list, so calling it again never duplicates entries and a list that
        // already has content is never reread from disk.
        if (!models.isEmpty()) return;
        try {
            String fileContent = FileUtil.readInternalFile(context, fileName);
            // A missing or blank file leaves the list empty without raising an error.
            if (TextUtils.isEmpty(fileContent)) return;
            JSONArray jsonArray = new JSONArray(fileContent);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                IModel model = null;
                // An entry with no "key" or an unrecognised key leaves model null, and the null
                // check below skips it.
                if (jsonObject.has("key")) {
                    String key = JSONObjectUtil.getString(jsonObject, "key");
                    if (!TextUtils.isEmpty(key)) {
                        switch (key) {
                            case "content.TUBER.TOP_SONG":
                                model = new YtTopSong();
                                fillTuberModelFromJson(model, jsonObject);
                                break;
                            case "content.TUBER.TOP_ARTIST":
                                model = new YtTopArtist();
                                fillTuberModelFromJson(model, jsonObject);
                                break;
                            case "content.TUBER.HOT_VIDEO":
                                model = new YtTopHotVideo();
                                fillTuberModelFromJson(model, jsonObject);
                                break;
                            case "content.AUDIO":
                                // fillModelFromJson returns null when the stored path is
                                // unreadable or a field fails to parse, so such entries are
                                // dropped.
                                model = fillModelFromJson(new AudioModel(), jsonObject);
                                break;
                            case "content.VIDEO":
                                model = fillModelFromJson(new VideoModel(), jsonObject);
                                break;
                            case "content.HEADER":
                                model = fillModelFromJson(new HeaderModel(), jsonObject);
                                break;
                        }
                    }
                }
                // Online models are kept as read. Local models are kept only if their path can be
                // read. Models with an empty path, such as header entries, are kept
                // unconditionally.
                if (model != null) {
                    if (model.isTuberModel()) {
                        models.add(model);
                    } else {
                        // nếu là media, chỉ thêm khi đọc được file
                        if (!TextUtils.isEmpty(model.getPath())) {
                            if (new File(model.getPath()).canRead()) {
                                models.add(model);
                            }
                        } else {
                            models.add(model);
                        }
                    }
                }
            }
        } catch (IOException | JSONException ex) {
            // Entries added to the list before the failing element stay in memory, even though the
            // file is removed.
            ex.printStackTrace();
            // Có exception nghĩa là file bị sửa không parse dc, hoặc lỗi không dự đoán đc trong parse, xoá file để làm lại từ đầu.
            context.deleteFile(fileName);
        }
    }

    // điền dữ liệu từ file
    public static IModel fillModelFromJson(IModel model, JSONObject jsonObject) {
        try {
            if (model.hasHeader()) {
                String mHeader = JSONObjectUtil.getString(jsonObject, "mHeader");
                model.setHeader(mHeader);
                return model;
            }
            long id = JSONObjectUtil.getLong(jsonObject, "id");
            long mAlbumId = JSONObjectUtil.getLong(jsonObject, "mAlbumId");
            long dateModified = JSONObjectUtil.getLong(jsonObject, "dateModified");
            long size = JSONObjectUtil.getLong(jsonObject, "size");
            long mLastTimePlayed = JSONObjectUtil.getLong(jsonObject, "mLastTimePlayed");
            int mDuration = JSONObjectUtil.getIntOrDefault(jsonObject, "mDuration", 0);
            String title = JSONObjectUtil.getString(jsonObject, "title");
            String mDisplayName = JSONObjectUtil.getString(jsonObject, "mDisplayName");
            String mAlbumName = JSONObjectUtil.getString(jsonObject, "mAlbumName");
            String mFolderName = JSONObjectUtil.getString(jsonObject, "mFolderName");
            String path = JSONObjectUtil.getString(jsonObject, "path");

            String yt_artistName = JSONObjectUtil.getString(jsonObject, "yt_artistName");
            // This check runs before any setter, so a rejected entry never modifies the model
            // passed in.
            if (!FileUtil.isReadableFile(path)) return null;
            model.setId(id);
            model.setAlbumId(mAlbumId);
            model.setDate(dateModified);
            model.setDurationInSeconds(mDuration);
            model.setFolderName(mFolderName);
            model.setLastTimePlayed(mLastTimePlayed);
            model.setDurationInSeconds(mDuration);
            model.setPath(path);
            model.setSize(size);
            model.setTitle(title);
            model.setDisplayName(mDisplayName);
            if (!TextUtils.isEmpty(mAlbumName)) model.setAlbumName(mAlbumName);
            if (!TextUtils.isEmpty(yt_artistName)) model.setArtistName(yt_artistName);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // điền dữ liệu từ file tuber
    public static void fillTuberModelFromJson(IModel tuberModel, JSONObject jsonObject) {
        try {
            String artistName = JSONObjectUtil.getString(jsonObject, "yt_artistName");
            String trackName = JSONObjectUtil.getString(jsonObject, "yt_trackName");
            String videoUrl = JSONObjectUtil.getString(jsonObject, "yt_videoUrl");
            long mLastTimePlayed = JSONObjectUtil.getLong(jsonObject, "mLastTimePlayed");
            int mDuration = JSONObjectUtil.getIntOrDefault(jsonObject, "mDuration", 0);
            tuberModel.setArtistName(artistName);
            tuberModel.setTrackName(trackName);
            tuberModel.setVideoUrl(videoUrl);
            tuberModel.setLastTimePlayed(mLastTimePlayed);
            tuberModel.setDurationInSeconds(mDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // tìm vị trí model trong list rồi xoá
    public static boolean removeModelFromList(List<IModel> list, IModel model) {
        int indexOf = list.indexOf(model);
        if (indexOf != -1) {
            list.remove(indexOf);
            return true;
        }
        return false;
    }

    // chuyển list thành json string rồi lưu file
    public static void savePlayingList(Context context, List<IModel> models, String fileName) {
        // Writes the whole list as a JSON array, replacing the file. An empty list or a null
        // context returns before writing, so an existing file keeps its previous contents. Any
        // failing write deletes the file.
        Gson gson = new Gson();
        if (models.isEmpty() || context == null) return;
        String json = gson.toJson(models);
        try {
            FileUtil.writeInternalFile(context, json, fileName);
        } catch (IOException ex) {
            ex.printStackTrace();
            context.deleteFile(fileName);
        } catch (Exception e) {
            try {
                context.deleteFile(fileName);
            } catch (Exception e3) {

            }
        }
    }

    /**
     * Builds a probe holding just the name, because equality is by name only. Returns the stored
     * instance itself, or null when no playlist has that name.
     */
    public PlaylistData getPlaylist(String playlistName) {
        synchronized (playlists) {
            PlaylistData search = new PlaylistData(playlistName);
            int indexOf = playlists.indexOf(search);
            if (indexOf != -1) {
                return playlists.get(indexOf);
            }
            return null;
        }
    }

    /**
     * Pre-creates containers for six model kinds. The photo container is created on demand by
     * getPhotoContainer or loadPhotoContent. registerContainer replaces any existing container
     * with the same key, so running this again would discard loaded content.
     */
    public final void registerDefaultContainers() {
        registerContainer(new AudioModel());
        registerContainer(new VideoModel());
        registerContainer(new PDFDocument());
        registerContainer(new MediaModel());
        registerContainer(new YtTopSong());
        registerContainer(new YtTopArtist());
    }

    /**
     * Removes models from list, refreshes the favourite-path preference, then writes the full list
     * even when it is now empty, so a cleared list is persisted as an empty JSON array. Returns
     * the write result, or false after deleting the file when the write throws.
     */
    public final boolean removeModelsAndSave(List<IModel> list, List<IModel> models, String filename) {
        synchronized (list) {
            // This is the same list object, not a copy. When the caller passes the list itself, as
            // clearHistory does, equals is true, and the list is cleared rather than changed while
            // it is being iterated.
            List<IModel> copy = list;
            if (copy.equals(models)) {
                list.clear();
            } else {
                for (IModel model : models) {
                    removeModelFromList(list, model);
                }
            }
            // The favourite set is recomputed from favouriteList after any change, including
            // changes to history.
            MPrefUtil.putFavoriteSet(BaseApplication.application, getFavouritePaths());
            Gson gson = new Gson();
            String json = gson.toJson(list);
            try {
                return FileUtil.writeInternalFile(BaseApplication.application, json, filename);
            } catch (IOException exception) {
                exception.printStackTrace();
                BaseApplication.application.deleteFile(filename);
                return false;
            } catch (Exception e) {
                try {
                    BaseApplication.application.deleteFile(filename);
                } catch (Exception e4) {
                    return false;
                }
                return false;
            }
        }
    }


    /**
     * The single-item add and remove methods wrap the model in a one-element list and reuse the
     * batch paths, so they get the same filtering, caps and saving.
     */
    public void addFavourite(IModel model) {
        List<IModel> list = new SyncList<>();
        list.add(model);
        addFavourites(list);
    }

    public boolean removeFavourite(IModel model) {
        List<IModel> list = new SyncList<>();
        list.add(model);
        return removeFavourites(list);
    }

    public void addToHistory(IModel model) {
        List<IModel> list = new SyncList<>();
        list.add(model);
        addHistory(list);
    }



    public boolean removeFromPlaylist(String playlistName, IModel model) {
        List<IModel> list = new SyncList<>();
        list.add(model);
        return removeModelsFromPlaylist(playlistName, list);
    }

    // khi onlyIfChanged = true mà không thêm được model nào thì không lưu và trả về false
    public boolean updatePlaylist(String playlistName, List<IModel> list, boolean onlyIfChanged) {
        synchronized (playlists) {
            boolean isUpdate = false;
            PlaylistData search = new PlaylistData(playlistName);
            int indexOf = playlists.indexOf(search);
            if (indexOf != -1) {
                search = playlists.remove(indexOf);
            }
            playlists.add(0, search);
            for (int i = list.size() - 1; i >= 0; i--) {
                IModel model = list.get(i);
                if (!model.isFromOpenWith() && model.isMediaItem() && !search.models.contains(model)) {
                    search.models.add(0, model);
                    isUpdate = true;
                }
            }
            // The in-memory reorder above has already happened; returning here only skips writing
            // the file.
            if (onlyIfChanged && !isUpdate) {
                return false;
            }
            Gson gson = new Gson();
            String json = gson.toJson(playlists);
            try {
                FileUtil.writeInternalFile(BaseApplication.application, json, "core.bmedia.PlayList.json");
            } catch (IOException exception) {
                exception.printStackTrace();
                BaseApplication.application.deleteFile("core.bmedia.PlayList.json");
            } catch (Exception e2) {
                BaseApplication.application.deleteFile("core.bmedia.PlayList.json");
            }
            // Returns true even when the write failed and the file was deleted.
            return true;
        }
    }


    /**
     * Removes the first occurrence of each model, then rewrites all playlists even when nothing
     * was removed. Returns the write result, or false without writing when no playlist has that
     * name.
     */
    public boolean removeModelsFromPlaylist(String playlistName, List<IModel> models) {
        synchronized (playlists) {
            PlaylistData search = new PlaylistData(playlistName);
            int indexOf = playlists.indexOf(search);
            if (indexOf != -1) {
                PlaylistData list = playlists.get(indexOf);
                for (IModel model : models) {
                    int indexOf2 = list.models.indexOf(model);
                    if (indexOf2 != -1) {
                        list.models.remove(indexOf2);
                    }
                }
                Gson gson = new Gson();
                String json = gson.toJson(playlists);
                try {
                    return FileUtil.writeInternalFile(BaseApplication.application, json, "core.bmedia.PlayList.json");
                } catch (IOException exception) {
                    exception.printStackTrace();
                    BaseApplication.application.deleteFile("core.bmedia.PlayList.json");
                    return false;
                } catch (Exception e) {
                    BaseApplication.application.deleteFile("core.bmedia.PlayList.json");
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Removes the playlist with that name and rewrites the file. Returns false and writes nothing
     * when the name is not found.
     */
    public boolean deletePlaylist(String playlistName) {
        synchronized (playlists) {
            PlaylistData search = new PlaylistData(playlistName);
            int indexOf = playlists.indexOf(search);
            if (indexOf != -1) {
                PlaylistData removed = playlists.remove(indexOf);
                Gson gson = new Gson();
                String json = gson.toJson(playlists);
                try {
                    return FileUtil.writeInternalFile(BaseApplication.application, json, "core.bmedia.PlayList.json");
                } catch (IOException exception) {
                    exception.printStackTrace();
                    BaseApplication.application.deleteFile("core.bmedia.PlayList.json");
                    return false;
                } catch (Exception e) {
                    BaseApplication.application.deleteFile("core.bmedia.PlayList.json");
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Renames the playlist and moves it to index 0 before saving. newName is not compared with
     * existing names, and indexOf lookups return the first name match, which is now this playlist.
     */
    public boolean renamePlaylist(String oldName, String newName) {
        synchronized (playlists) {
            PlaylistData search = new PlaylistData(oldName);
            int indexOf = playlists.indexOf(search);
            if (indexOf != -1) {
                PlaylistData removed = playlists.remove(indexOf);
                PlaylistData.setName(removed, newName);
                playlists.add(0, removed);
                Gson gson = new Gson();
                String json = gson.toJson(playlists);
                try {
                    return FileUtil.writeInternalFile(BaseApplication.application, json, "core.bmedia.PlayList.json");
                } catch (Exception exception) {
                    exception.printStackTrace();
                    BaseApplication.application.deleteFile("core.bmedia.PlayList.json");
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Holds the playlists lock while each inner call takes the same lock again; Java monitors are
     * reentrant. The inner calls change only each playlist's models, not this outer list. Each
     * call rewrites the whole file, so n playlists mean n writes.
     */
    public void removeFromPlaylists(List<IModel> models) {
        synchronized (playlists) {
            for (PlaylistData playlistData : playlists) {
                removeModelsFromPlaylist(PlaylistData.getNameOf(playlistData), models);
            }
        }
    }

    /**
     * Also removes the model from a container: online models from the top-song container whatever
     * their exact kind, local models from the container for their key. Then it removes the model
     * from history and saves.
     */
    public boolean removeHistoryItem(IModel model) {
        List<IModel> list = new SyncList<>();
        IModel md = model;
        MediaContainer container = model.isTuberModel() ? getTopSongContainer() : getContainer(model);
        container.removeItem(model);
        list.add(md);
        return removeHistoryItems(list);
    }

    public boolean removeHistoryItems(List<IModel> models) {
        return removeModelsAndSave(historyList, models, getHistoryFileName());
    }

    public boolean removeFavourites(List<IModel> models) {
        return removeModelsAndSave(favouriteList, models, getFavouriteFileName());
    }

    /**
     * History keeps at most MAX_HISTORY_SIZE entries and favourites at most MAX_FAVOURITE_SIZE,
     * with the oldest entry dropped first.
     */
    public void addHistory(List<IModel> models) {
        addToListAndSave(historyList, models, getHistoryFileName(), MAX_HISTORY_SIZE);
    }

    public void addFavourites(List<IModel> models) {
        addToListAndSave(favouriteList, models, getFavouriteFileName(), MAX_FAVOURITE_SIZE);
    }

    /**
     * Reads the file first. Loading fills only an empty list, so adding before the load would stop
     * the saved entries from ever being read. Each eligible model moves to the front: an equal
     * entry is removed, the last entry is dropped at the cap, then the model is inserted at 0. For
     * example, with cap 3, [A, B, C] plus D gives [D, A, B], and then adding B gives [B, D, A].
     * Models are processed in order, so the last one in models ends up first.
     */
    public final void addToListAndSave(List<IModel> list, List<IModel> models, String filename, int maxSize) {
        synchronized (list) {
            loadModelsFromFile(BaseApplication.application, list, filename);
            for (IModel model : models) {
                if (!model.isFromOpenWith() && model.isMediaItem()) {
                    if (list.contains(model)) {
                        removeModelFromList(list, model);
                    }
                    if (list.size() >= maxSize) {
                        list.remove(list.size() - 1);
                    }
                    list.add(0, model);
                }
            }
            MPrefUtil.putFavoriteSet(BaseApplication.application, getFavouritePaths());
            Gson gson = new Gson();
            String json = gson.toJson(list);
            // The JSON is already built, but an empty list returns without writing, so the file is
            // left as it was.
            if (list.isEmpty()) {
                return;
            }
            try {
                FileUtil.writeInternalFile(BaseApplication.application, json, filename);
            } catch (IOException exception) {
                exception.printStackTrace();
                BaseApplication.application.deleteFile(filename);
            } catch (Exception e) {
                try {
                    BaseApplication.application.deleteFile(filename);
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Rebuilds the whole favourite location set on every call and checks the model's location
     * against it. A null model returns false.
     */
    public boolean isModelInFavourites(IModel model) {
        if (model == null) {
            return false;
        }
        if (model.isTuberModel()) {
            Set<String> urls = getFavouritePaths();
            if (!urls.contains(model.getVideoUrl())) {
                return false;
            }
            return true;
        } else if (!getFavouritePaths().contains(model.getPath())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Clears only the in-memory lists and the video container; files on disk and other containers
     * stay as they are. No list lock is taken here.
     */
    public void clearAll() {
        favouriteList.clear();
        historyList.clear();
        playlists.clear();
        getVideoContainer().clear();
        getVideoContainer().getCachedItems().clear();
    }

    /**
     * Removes the model from video container items, favourites, history (with its container) and
     * every playlist. It then removes it from the video folder grouping keyed by its parent
     * directory, and drops that folder key and folder entry once the group is empty. Any exception
     * is swallowed, so the remaining steps are skipped silently.
     */
    public void removeModelEverywhere(IModel model) {
        try {
            getVideoContainer().getItems().remove(model);
            IModel md = model;
            removeFavourite(model);
            removeHistoryItem(md);
            List<IModel> list = new ArrayList<>();
            list.add(md);
            removeFromPlaylists(list);
            File file = new File(md.getPath());
            List<IModel> models = getVideoContainer().getFolderItems().get(file.getParent());
            if (models != null) {
                models.remove(model);
                if (models.isEmpty()) {
                    getVideoContainer().getFolderItems().remove(file.getParent());
                    getVideoContainer().getFolders().remove(file.getParent());
                }
            }
        } catch (Exception exception) {
        }
    }

    public void removeEverywhere(List<IModel> models) {
        // Each model is removed separately, so each one triggers its own file writes.
        models.forEach(this::removeModelEverywhere);
    }

    public List<PlaylistData> getPlaylists() {
        return playlists;
    }


    /**
     * Passes an empty list with onlyIfChanged false so the playlist file is always written. A
     * playlist that already has the name is moved to the front, not emptied.
     */
    public void createPlaylist(String name) {
        List<IModel> list = new SyncList<>();

        updatePlaylist(name, list, false);
    }

    /**
     * Uses onlyIfChanged true, so nothing is written when the model is already present or not
     * eligible. A missing playlist is still created in memory, though.
     */
    public void addToPlaylist(String name, IModel model) {
        List<IModel> list = new SyncList<>();
        list.add(model);
        updatePlaylist(name, list, true);
    }

    /**
     * Locks the list so a concurrent add cannot run while the file is being read into it.
     */
    public final void loadFavourites() {
        synchronized (favouriteList) {
            loadModelsFromFile(BaseApplication.application, favouriteList, getFavouriteFileName());
        }
    }

    public final void loadHistory() {
        synchronized (historyList) {
            loadModelsFromFile(BaseApplication.application, historyList, getHistoryFileName());
        }
    }

    /**
     * Skips the read when playlists already exist. Each JSON object becomes a PlaylistData built
     * from "playlistName" and "list". Unlike loadModelsFromFile, there is no header case here, so
     * header entries are dropped. On a parse or read error, the playlists read so far remain and
     * the file is deleted.
     */
    public final void loadPlaylists() {
        if (!playlists.isEmpty()) {
            return;
        }
        try {
            String fileContent = FileUtil.readInternalFile(BaseApplication.application, "core.bmedia.PlayList.json");
            if (TextUtils.isEmpty(fileContent)) {
                return;
            }
            JSONArray jsonArray = new JSONArray(fileContent);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                PlaylistData playlistModel = new PlaylistData(JSONObjectUtil.getString(jsonObject, "playlistName"));
                JSONArray array = JSONObjectUtil.getJsonArray(jsonObject, "list");
                for (int j = 0; j < array.length(); j++) {
                    JSONObject itemObject = array.getJSONObject(j);
                    IModel model = null;
                    if (itemObject.has("key")) {
                        String key = JSONObjectUtil.getString(itemObject, "key");
                        if (!TextUtils.isEmpty(key)) {
                            // Local codes linking the key to a model type. An unmatched key keeps
                            // -1, leaves model null, and the entry is skipped.
                            int type = -1;
                            switch (key) {
                                case "content.TUBER.HOT_VIDEO":
                                    type = 2;
                                    break;
                                case "content.AUDIO":
                                    type = 3;
                                    break;
                                case "content.TUBER.TOP_ARTIST":
                                    type = 1;
                                    break;
                                case "content.TUBER.TOP_SONG":
                                    type = 0;
                                    break;
                                case "content.VIDEO":
                                    type = 4;
                                    break;
                            }
                            if (type == 0) {
                                model = new YtTopSong();
                                fillTuberModelFromJson(model, itemObject);
                            } else if (type == 1) {
                                model = new YtTopArtist();
                                fillTuberModelFromJson(model, itemObject);
                            } else if (type == 2) {
                                model = new YtTopHotVideo();
                                fillTuberModelFromJson(model, itemObject);
                            } else if (type == 3) {
                                model = fillModelFromJson(new AudioModel(), itemObject);
                            } else if (type == 4) {
                                model = fillModelFromJson(new VideoModel(), itemObject);
                            }
                        }
                    }
                    if (model != null) {
                        if (model.isTuberModel()) {
                            playlistModel.models.add(model);
                        } else if (!TextUtils.isEmpty(model.getPath())) {
                            if (new File(model.getPath()).canRead()) {
                                playlistModel.models.add(model);
                            }
                        } else {
                            playlistModel.models.add(model);
                        }
                    }
                }
                // The playlist is added even when all of its items were dropped as unreadable.
                playlists.add(playlistModel);
            }
        } catch (IOException | JSONException ex) {
            ex.printStackTrace();
            BaseApplication.application.deleteFile("core.bmedia.PlayList.json");
        }
    }


    public static String getFavouriteFileName() {
        return "core.bmedia.Favourite.json";
    }

    public static String getPlaylistFileName() {
        return "core.bmedia.PlayList.json";
    }

    public static String getHistoryFileName() {
        return "core.bmedia.history.json";
    }

    public static String getPlayingListKey() {
        return "core.bmedia.PlayingList.json";
    }

    /**
     * Creates and registers a container the first time a key is requested, so this never returns
     * null. All models sharing a key share one container.
     */
    public MediaContainer getContainer(IModel model) {
        if (!containers.containsKey(model.key())) {
            registerContainer(model);
        }
        return containers.get(model.key());
    }

    /**
     * Shared pattern for the load*Content methods: get or create the container for the key. If it
     * is already loading or loaded, no task starts, and the callback fires at once only when it is
     * loaded. A caller that arrives mid-load gets no callback from this call. Otherwise the state
     * is set to LOADING before the task is queued, so a second call sees it and does not start a
     * duplicate scan. This one queries the external Files content URI.
     */
    public final void loadMediaContent(final Callback<IModel> callback) throws BException {
        ensureInitialized();
        final MediaModel model = new MediaModel();
        final String key = model.key();
        MediaContainer container;
        if (containers.containsKey(key)) {
            container = containers.get(key);
        } else {
            container = new MediaContainer(BaseApplication.application, model);
            containers.put(key, container);
        }
        if (container.isLoading() || container.isLoaded()) {
            Log.d(TAG, key + " content state: " + container.getState());
            if (callback != null && container.isLoaded()) {
                // The callback receives the fresh empty model, not the loaded data; results are
                // read from the container.
                callback.onSuccess(model);
            }
        } else {
            container.setState(ContainerState.LOADING);
            MediaTask<IModel> task = new MediaTask<>(BaseApplication.application, container, model, android.provider.MediaStore.Files.getContentUri("external"));
            asyncTask.execute(task, callback);
        }
    }

    /**
     * Same pattern as loadMediaContent, but scanning the external audio content URI.
     */
    public void loadAudioContent(final Callback<IModel> callback) throws BException {
        long to = System.currentTimeMillis();
        ensureInitialized();
        final AudioModel model = new AudioModel();
        final String key = model.key();
        Log.d(TAG, "start load content: " + key);
        MediaContainer container;
        if (containers.containsKey(key)) {
            container = containers.get(key);
        } else {
            container = new MediaContainer(BaseApplication.application, model);
            containers.put(key, container);
        }
        if (container.isLoading() || container.isLoaded()) {
            Log.d(TAG, key + " content state: " + container.getState());
            if (callback != null && container.isLoaded()) {
                callback.onSuccess(model);
            }
            return;
        }
        container.setState(ContainerState.LOADING);
        AudioTask<IModel> task = new AudioTask<IModel>(BaseApplication.application, container, model,
                android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        );
        asyncTask.execute(task, callback);
    }

    /**
     * Same pattern, scanning the external Files URI with a PDFTask.
     */
    public final void loadPdfContent(final Callback<IModel> callback) throws BException {
        long to = System.currentTimeMillis();
        ensureInitialized();
        final PDFDocument model = new PDFDocument();
        final String key = model.key();
        Log.d(TAG, "start load content: " + key);
        MediaContainer container;
        if (containers.containsKey(key)) {
            container = containers.get(key);
        } else {
            container = new MediaContainer(BaseApplication.application, model);
            containers.put(key, container);
        }
        if (container.isLoading() || container.isLoaded()) {
            Log.d(TAG, key + " content state: " + container.getState());
            if (callback != null && container.isLoaded()) {
                callback.onSuccess(model);
            }
            return;
        }
        container.setState(ContainerState.LOADING);
        PDFTask<IModel> task = new PDFTask<IModel>(BaseApplication.application, container, model,
                android.provider.MediaStore.Files.getContentUri("external")
        );
        asyncTask.execute(task, callback);
    }

    /**
     * Same pattern but with no caller callback. Success is ignored and failures are only logged.
     */
    public final void loadPhotoContent() throws BException {
        long to = System.currentTimeMillis();
        ensureInitialized();
        final PhotoModel model = new PhotoModel();
        final String key = model.key();
        Log.d(TAG, "start load content: " + key);
        MediaContainer container;
        if (containers.containsKey(key)) {
            container = containers.get(key);
        } else {
            container = new MediaContainer(BaseApplication.application, model);
            containers.put(key, container);
        }
        if (container.isLoading() || container.isLoaded()) {
            Log.d(TAG, key + " content state: " + container.getState());
            return;
        }
        container.setState(ContainerState.LOADING);
        PhotoTask<IModel> task = new PhotoTask<>(BaseApplication.application, container, model,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        );
        asyncTask.execute(task, new Callback<IModel>() {
            @Override
            public void onSuccess(IModel items) {
            }

            @Override
            public void onFailure(Exception exception) {
                Log.d(TAG, "onFailure: " + exception.getMessage());
            }
        });
    }

    /**
     * Same pattern. The task gets no content URI, so TopArtistTask gets its data by its own means.
     */
    public final void loadTopArtistContent(final Callback<IModel> callback) throws BException {
        ensureInitialized();
        final YtTopArtist model = new YtTopArtist();
        final String key = model.key();
        MediaContainer container;
        if (containers.containsKey(key)) {
            container = containers.get(key);
        } else {
            container = new MediaContainer(BaseApplication.application, model);
            containers.put(key, container);
        }
        if (container.isLoading() || container.isLoaded()) {
            Log.d(TAG, key + " content state: " + container.getState());
            if (callback != null && container.isLoaded()) {
                callback.onSuccess(model);
            }
            return;
        }
        container.setState(ContainerState.LOADING);
        TopArtistTask<IModel> task = new TopArtistTask<IModel>(BaseApplication.application, container, model);
        asyncTask.execute(task, callback);
    }

    /**
     * Same pattern for the top-song container, run with TopSongTask.
     */
    public final void loadTopSongContent(final Callback<IModel> callback) throws BException {
        ensureInitialized();
        final YtTopSong model = new YtTopSong();
        final String key = model.key();
        MediaContainer container;
        if (containers.containsKey(key)) {
            container = containers.get(key);
        } else {
            container = new MediaContainer(BaseApplication.application, model);
            containers.put(key, container);
        }
        if (container.isLoading() || container.isLoaded()) {
            Log.d(TAG, key + " content state: " + container.getState());
            if (callback != null && container.isLoaded()) {
                callback.onSuccess(model);
            }
            return;
        }
        container.setState(ContainerState.LOADING);


        TopSongTask<IModel> task = new TopSongTask<IModel>(BaseApplication.application, container, model);
        asyncTask.execute(task, callback);
    }

    /**
     * Same pattern as the others, plus RELOAD handling. A container in RELOAD is neither loading
     * nor loaded, so it reaches the reset below, which empties the container and gives it a fresh
     * VideoModel before a new scan starts.
     */
    public void loadVideoContent(final Callback<IModel> callback) throws BException {
        long to = System.currentTimeMillis();
        ensureInitialized();
        final VideoModel model = new VideoModel();
        final String key = model.key();
        Log.d(TAG, "start load content: " + key);
        MediaContainer container;
        if (containers.containsKey(key)) {
            container = containers.get(key);
        } else {
            container = new MediaContainer(BaseApplication.application, model);
            containers.put(key, container);
        }
        if (container.isLoading() || container.isLoaded()) {
            Log.d(TAG, key + " content state: " + container.getState());
            if (callback != null && container.isLoaded()) {
                callback.onSuccess(model);
            }
            return;
        }
        if (container.getState() == ContainerState.RELOAD) {
            BMediaHolder.getInstance().getVideoContainer().clear();
            BMediaHolder.getInstance().getVideoContainer().setModel(new VideoModel());
        }

        container.setState(ContainerState.LOADING);
        VideoTask<IModel> task = new VideoTask<IModel>(BaseApplication.application, container, model, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        asyncTask.execute(task, callback);
    }

    /**
     * Turns every outcome into exactly one notifyLoaded call: success, failure, or a BException
     * thrown synchronously.
     */
    public final void loadAudioData(final OnMediaDataLoaded receiver) {
        try {
            loadAudioContent(new Callback<IModel>() {
                @Override
                public void onFailure(Exception exception) {
                    notifyLoaded(receiver, "loadAudioData.onFailure");
                }

                @Override
                public void onSuccess(IModel items) {
                    notifyLoaded(receiver, "loadAudioData.onComplete");
                }
            });
        } catch (BException exp) {
            notifyLoaded(receiver, "loadAudioData.Exception");
            exp.printStackTrace();
        }
    }


    /**
     * Each started branch reports back through notifyLoaded. The base of 3 counts the list load,
     * top songs and top artists, and each permitted media scan adds one. For example, on Android
     * 13 with video permission but no audio permission, 3 + 1 = 4 calls are expected. The count is
     * reset before anything starts, so early completions are counted.
     */
    public void load(final OnMediaDataLoaded receiver) {
        expectedLoadCount = 3;
        loadedCount.set(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // cấp quyền mới của android 13
            if (PermsUtil.hasVideoPermission(BaseApplication.application)) {
                // Incremented before the load call because an already-loaded container calls back
                // synchronously. Incrementing afterwards could let notifyLoaded match the smaller
                // target too early.
                expectedLoadCount++;
                loadVideoData(receiver);
            }
            if (PermsUtil.hasPermission(BaseApplication.application, Manifest.permission.READ_MEDIA_AUDIO)) {
                expectedLoadCount++;
                loadAudioData(receiver);
            }
        } else {
            // quyền cũ dưới android 13
            if (PermsUtil.hasStoragePermission(BaseApplication.application)) {
                // Storage permission covers both audio and video, so both scans are counted at
                // once.
                expectedLoadCount = 3 + 2;
                loadAudioData(receiver);
                loadVideoData(receiver);
            }
        }
        // History, favourites and playlists together count as a single notification.
        runLoadAllAsync(new Callback<Void>() {
            @Override
            public void onFailure(Exception exception) {
                notifyLoaded(receiver, "loadAsyncHistoryData.onFailure");
            }

            @Override
            public void onSuccess(Void items) {
                notifyLoaded(receiver, "loadAsyncHistoryData.onComplete");
            }
        });
        // tuber media
        loadTuberData(receiver);
    }

    /**
     * Produces two notifications, one for top songs and one for top artists, each fired on
     * success, failure or a synchronous exception.
     */
    public final void loadTuberData(final OnMediaDataLoaded receiver) {
        try {
            loadTopSongContent(new Callback<IModel>() {
                @Override
                public void onSuccess(IModel items) {
                    notifyLoaded(receiver, "loadTuberData.onComplete");
                }

                @Override
                public void onFailure(Exception exception) {
                    notifyLoaded(receiver, "loadTuberData.onFailure");
                }
            });
        } catch (BException ex) {
            notifyLoaded(receiver, "loadTuberData.exception");
            ex.printStackTrace();
        }
        try {
            loadTopArtistContent(new Callback<IModel>() {
                public void onSuccess(IModel items) {
                    notifyLoaded(receiver, "loadAsyncTopArtistContents.onComplete");
                }

                public void onFailure(Exception exception) {
                    notifyLoaded(receiver, "loadAsyncTopArtistContents.onFailure");
                }
            });
        } catch (BException ex2) {
            notifyLoaded(receiver, "loadAsyncTopArtistContents.exception");
            ex2.printStackTrace();
        }
    }

    /**
     * Every load*Content method calls this first, so nothing is scanned without an application
     * context.
     */
    public final void ensureInitialized() throws BException {
        if (BaseApplication.application == null) {
            throw new BException("initWithContext no called, BaseApplication.getApplication() ==  null");
        }
    }

    /**
     * These container getters create the container on first use through getContainer, so they
     * never return null.
     */
    public MediaContainer getPdfContainer() {
        return getContainer(new PDFDocument());
    }

    public MediaContainer getAudioContainer() {
        return getContainer(new AudioModel());
    }

    public MediaContainer getVideoContainer() {
        return getContainer(new VideoModel());
    }

    public MediaContainer getPhotoContainer() {
        return getContainer(new PhotoModel());
    }

    public MediaContainer getMediaContainer() {
        return getContainer(new MediaModel());
    }

    public MediaContainer getTopSongContainer() {
        return getContainer(new YtTopSong());
    }

    public MediaContainer getTopArtistContainer() {
        return getContainer(new YtTopArtist());
    }

    public final void loadVideoData(final OnMediaDataLoaded receiver) {
        try {
            loadVideoContent(new Callback<IModel>() {
                @Override
                public void onFailure(Exception exception) {
                    notifyLoaded(receiver, "loadVideoData.onFailure");
                }

                @Override
                public void onSuccess(IModel items) {
                    notifyLoaded(receiver, "loadVideoData.onComplete");
                }
            });
        } catch (BException exp) {
            notifyLoaded(receiver, "loadVideoData.Exception");
            exp.printStackTrace();
        }
    }

    /**
     * Called with the holder when notifyLoaded sees loadedCount equal to expectedLoadCount.
     */
    public interface OnMediaDataLoaded {
        void onLoaded(BMediaHolder mediaHolder);
    }

    /**
     * Replaces any existing container for the same key without checking, discarding what it held.
     */
    public final void registerContainer(IModel model) {
        MediaContainer container = new MediaContainer(BaseApplication.application, model);
        containers.put(model.key(), container);
    }


    /**
     * A named playlist of models. The Gson field names "playlistName" and "list" match the keys
     * read back in loadPlaylists, so saved playlists reload.
     */
    public static class PlaylistData implements Parcelable {
        public static final Creator<PlaylistData> CREATOR = new Creator<PlaylistData>() {
            @Override
            public PlaylistData createFromParcel(Parcel in) {
                return new PlaylistData(in);
            }

            @Override
            public PlaylistData[] newArray(int size) {
                return new PlaylistData[size];
            }
        };

        @SerializedName("playlistName")
        public String name;
        @SerializedName("list")
        public List<IModel> models;

        public PlaylistData(String name) {
            this.name = name;
            models = new SyncList<>();
        }

        @Override
        public boolean equals(Object data) {
            return name.equals(((PlaylistData) data).name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeList(models);
        }

        /**
         * Reads the name and the list in the order they were written, loading list items with
         * IModel's class loader.
         */
        public PlaylistData(Parcel in) {
            name = in.readString();
            models = new SyncList<>();
            in.readList(models, IModel.class.getClassLoader());
        }

        public List<IModel> getModels() {
            return models;
        }

        public String getName() {
            return name;
        }

        public static void setName(PlaylistData data, String name) {
            data.name = name;
        }

        public static String getNameOf(PlaylistData data) {
            return data.name;
        }

        public static List getModelsOf(PlaylistData data) {
            return data.models;
        }
    }

    public BAsyncTask getAsyncTask() {
        return asyncTask;
    }

    public List<IModel> getHistoryList() {
        return historyList;
    }

    public List<IModel> getFavourites() {
        return favouriteList;
    }

    /**
     * True only until load() has run at least once and reset the counter.
     */
    public boolean isOnboardingRequired() {
        return loadedCount.get() == -1;
    }

    /**
     * Increments first, then uses compareAndSet(expected, expected) as an equality test that
     * leaves the value unchanged. With a target of 4, the fourth call fires the receiver and the
     * fifth does not. A null receiver is still counted; the from argument is not used.
     */
    public final void notifyLoaded(final OnMediaDataLoaded receiver, String from) {
        loadedCount.incrementAndGet();
        if (receiver != null && loadedCount.compareAndSet(expectedLoadCount, expectedLoadCount)) {
            receiver.onLoaded(this);
        }
    }

    /**
     * Runs loadHistory, loadFavourites and loadPlaylists on the shared BAsyncTask.
     */
    public final void runLoadAllAsync(final Callback<Void> callback) {
        Callable<Void> task = this::loadAllLists;
        asyncTask.execute(task, callback);
    }

    /**
     * Passes historyList itself, so removeModelsAndSave clears it outright and writes an empty
     * array. Containers are not touched, unlike in removeHistoryItem.
     */
    public void clearHistory() {
        removeHistoryItems(historyList);
    }

    /**
     * Collects each favourite's location into a set, so two favourites with the same location
     * appear once.
     */
    public final Set<String> getFavouritePaths() {
        return favouriteList.stream().map(BMediaHolder::getModelLocation).collect(Collectors.toSet());
    }
}
