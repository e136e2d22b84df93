package com.soltara.core.bmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.provider.MediaStore;

import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.VideoModel;
import com.soltara.core.bmedia.model.YtTopHotVideo;
import com.soltara.core.bmedia.model.YtTopSong;
import com.soltara.core.bmedia.pref.MPrefUtil;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.soltara.core.bmedia.task.SortTask;
import com.soltara.core.bmedia.task.TopHotVideoTask;
import com.zensatec.mytuber.common.SearchHelperOnlyDevice;

import org.junit.Before;
import standin.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMediaApplication.class)
public class BMediaHolderTest {

    private Application app;
    private StandInServer feedHost;
    private File movies;
    private File camera;
    private File music;

    @Before
    public void setUp() throws Exception {
        // The chart feed host is the local stand-in; by default it has no feed.
        feedHost = StandInServer.start().route("data.example", request -> StandInServer.Response.notFound(request.path));
        BMediaHolder.INSTANCE = null;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        MediaStoreFixture.install();
        File root = app.getExternalFilesDir(null);
        movies = new File(root, "Movies");
        camera = new File(root, "Camera");
        music = new File(root, "Music");
    }

    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 1000 && value.get() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value.get();
    }

    private void addLibrary() throws Exception {
        long day = 24 * 3600;
        long base = 1_699_963_200L; // 2023-11-14 12:00 UTC
        MediaStoreFixture.add(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, movies, "trip.mp4", "Summer trip", 95_400, 300, base, null, null);
        MediaStoreFixture.add(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, movies, "boat.mp4", "Boat race", 60_000, 900, base + 60, null, null);
        MediaStoreFixture.add(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, camera, "cat.mp4", "Cat nap", 30_000, 100, base + 2 * day, null, null);
        MediaStoreFixture.add(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, camera, "blip.mp4", "Blip", 500, 10, base + 3 * day, null, null);
        MediaStoreFixture.add(app, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, music, "a.mp3", "Sunrise", 200_000, 500, base, "Dawn", "Ava");
        MediaStoreFixture.add(app, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, music, "b.mp3", "Moonlight", 180_000, 700, base + 10, "Dawn", "Ava");
        MediaStoreFixture.add(app, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, music, "c.mp3", "Anthem", 240_000, 600, base + 20, "Noon", "Ben");
    }

    private BMediaHolder loadAll() throws InterruptedException {
        AtomicReference<BMediaHolder> loaded = new AtomicReference<>();
        BMediaHolder.getInstance().load(loaded::set);
        return await(loaded::get);
    }

    private static List<String> titles(List<IModel> models) {
        return models.stream().map(m -> m.hasHeader() ? "#" + m.getHeader() : m.getTitle()).collect(Collectors.toList());
    }

    @Test
    public void startUpLoadScansLocalVideosAndMusic() throws Exception {
        addLibrary();
        BMediaHolder holder = loadAll();

        MediaContainer videos = holder.getVideoContainer();
        assertTrue(videos.isLoaded());
        // Newest first, one date header per day, clips under a second left out.
        assertEquals(List.of("#11-16-2023", "Cat nap", "#11-14-2023", "Boat race", "Summer trip"), titles(videos.getItems()));
        assertEquals(List.of(camera.getPath(), movies.getPath()), videos.getFolders());
        assertEquals(2, videos.getFolderItems().get(movies.getPath()).size());
        assertEquals(95, videos.getFolderItems().get(movies.getPath()).get(1).getDurationInSeconds());

        MediaContainer songs = holder.getAudioContainer();
        assertEquals(List.of("Anthem", "Moonlight", "Sunrise"), titles(songs.getItems()));
        assertEquals(List.of("Noon", "Dawn"), songs.getGroupKeys());
        assertEquals(List.of("Moonlight", "Sunrise"), titles(songs.getArtistMap().get("Ava")));
        assertTrue(songs.getItems().get(0).isLocalMusic());
        // The chart feeds are part of the start-up load.
        assertTrue(holder.getTopSongContainer().isLoaded());
    }

    @Test
    public void historyFavouritesAndPlaylistsSurviveReload() throws Exception {
        File kept = MediaStoreFixture.add(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, movies, "kept.mp4", "Kept", 10_000, 1, 1, null, null);
        File gone = MediaStoreFixture.add(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, movies, "gone.mp4", "Gone", 10_000, 1, 1, null, null);
        IModel video = video(kept, 1);
        IModel deleted = video(gone, 2);
        IModel song = new YtTopSong();
        song.setVideoUrl("https://www.youtube.com/watch?v=usSong00001");
        song.setTrackName("First Light");

        BMediaHolder holder = BMediaHolder.getInstance();
        holder.addToHistory(deleted);
        holder.addToHistory(video);
        holder.addToHistory(song);
        holder.addFavourite(video);
        holder.createPlaylist("Road");
        holder.addToPlaylist("Road", video);
        holder.addToPlaylist("Road", song);
        assertTrue(gone.delete());

        // A new process: a fresh holder reads everything back from its files.
        BMediaHolder.INSTANCE = null;
        BMediaHolder reloaded = loadAll();
        assertEquals(List.of(song, video), reloaded.getHistoryList());
        assertEquals("First Light", reloaded.getHistoryList().get(0).getTrackName());
        assertEquals(List.of(video), reloaded.getFavourites());
        assertTrue(reloaded.isModelInFavourites(video));
        assertFalse(reloaded.isModelInFavourites(song));
        assertEquals("Road", reloaded.getPlaylists().get(0).getName());
        assertEquals(List.of(song, video), reloaded.getPlaylists().get(0).getModels());

        // A process restored straight to a screen adds a favourite before the start-up load:
        // the stored favourites stay.
        BMediaHolder.INSTANCE = null;
        BMediaHolder.getInstance().addFavourite(song);
        BMediaHolder.INSTANCE = null;
        assertEquals(List.of(song, video), loadAll().getFavourites());
    }

    private static IModel video(File file, long id) {
        IModel model = new VideoModel();
        model.setId(id);
        model.setPath(file.getPath());
        model.setTitle(file.getName());
        return model;
    }

    @Test
    public void searchFindsDeviceVideosAndSongsByName() throws Exception {
        addLibrary();
        loadAll();
        AtomicReference<List<IModel>> found = new AtomicReference<>();
        new SearchHelperOnlyDevice(found::set).search("SU");
        List<String> titles = titles(await(found::get));
        titles.sort(null);
        assertEquals(List.of("Summer trip", "Sunrise"), titles);
    }

    @Test
    public void sortOrdersMusicAndTheSavedOrderHoldsOnReload() throws Exception {
        addLibrary();
        List<IModel> songs = loadAll().getAudioContainer().getItems();
        AtomicReference<List<IModel>> sorted = new AtomicReference<>();
        new BAsyncTask().execute(new SortTask(songs, SortTask.SortBy.SORT_BY_SIZE_Z_A), new BAsyncTask.Callback<List<IModel>>() {
            @Override
            public void onSuccess(List<IModel> result) {
                sorted.set(result);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        assertEquals(List.of("Moonlight", "Anthem", "Sunrise"), titles(await(sorted::get)));
        assertEquals(List.of("Anthem", "Moonlight", "Sunrise"), titles(songs));

        MPrefUtil.putSortBy(app, MPrefUtil.KEY_AUDIO_SORTBY, SortTask.SortBy.SORT_BY_NAME_Z_A);
        BMediaHolder.INSTANCE = null;
        assertEquals(List.of("Sunrise", "Moonlight", "Anthem"), titles(loadAll().getAudioContainer().getItems()));
    }

    @Test
    public void chartFeedsFallBackToTheirAssetsWhenTheHostHasNone() throws Exception {
        BMediaHolder holder = BMediaHolder.getInstance();
        AtomicReference<IModel> songs = new AtomicReference<>();
        holder.loadTopSongContent(callback(songs));
        AtomicReference<IModel> artists = new AtomicReference<>();
        holder.loadTopArtistContent(callback(artists));
        AtomicReference<IModel> hot = new AtomicReference<>();
        new BAsyncTask().execute(new TopHotVideoTask<>(app, new MediaContainer(app, new YtTopHotVideo()), new YtTopHotVideo()), callback(hot));
        await(songs::get);
        await(artists::get);
        await(hot::get);

        MediaContainer top = holder.getTopSongContainer();
        assertEquals(List.of("South Korea", "United States"), top.getGroupKeys());
        IModel first = top.getGroupMap().get("United States").get(0);
        assertEquals("First Light", first.getTrackName());
        assertEquals("The Harbors", first.getArtistName());
        assertEquals("https://www.youtube.com/watch?v=usSong00001", first.getVideoUrl());
        assertEquals(205, first.getDurationInSeconds());
        assertEquals(1, top.getGroupMap().get("United States").get(1).getRank());
        assertTrue(first.getUploadedDate() != null);
        assertEquals(2, holder.getTopArtistContainer().getGroupMap().get("The Harbors").size());
        assertEquals("hotVideo003", HotVideoDataHolder.getInstance().getOrCreateTypeMap(2).get("United States").get(0).getVideoUrl().substring(32));
        // Only a fresh download is cached, so the next load asks the host again.
        assertFalse(new File(app.getFilesDir(), "content.TUBER.TOP_SONG.json").exists());
    }

    @Test
    public void aDownloadedChartFeedIsCachedAndReadFromTheCacheUntilItExpires() throws Exception {
        List<String> asked = new ArrayList<>();
        feedHost.route("data.example", request -> {
            asked.add(request.path);
            return StandInServer.Response.text(200, "application/json", "[{\"country_code\":\"Japan\",\"top\":"
                    + "[{\"track_name\":\"Kaze\",\"artist_name\":\"Sora\",\"video_url\":\"https://www.youtube.com/watch?v=jpSong00001\"}]}]");
        });
        AtomicReference<IModel> done = new AtomicReference<>();
        BMediaHolder.getInstance().loadTopSongContent(callback(done));
        await(done::get);
        assertEquals(List.of("/media/top_song.json"), asked);
        assertEquals(List.of("Japan"), BMediaHolder.getInstance().getTopSongContainer().getGroupKeys());

        // A new process within the refresh interval reads the saved copy and asks nobody.
        BMediaHolder.INSTANCE = null;
        done.set(null);
        BMediaHolder.getInstance().loadTopSongContent(callback(done));
        await(done::get);
        assertEquals(1, asked.size());
        assertEquals("Kaze", BMediaHolder.getInstance().getTopSongContainer().getGroupMap().get("Japan").get(0).getTrackName());
    }

    static BAsyncTask.Callback<IModel> callback(AtomicReference<IModel> result) {
        return new BAsyncTask.Callback<IModel>() {
            @Override
            public void onSuccess(IModel model) {
                result.set(model);
            }

            @Override
            public void onFailure(Exception e) {
                throw new AssertionError(e);
            }
        };
    }
}
