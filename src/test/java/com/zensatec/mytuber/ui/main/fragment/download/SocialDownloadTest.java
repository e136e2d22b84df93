package com.zensatec.mytuber.ui.main.fragment.download;

import static com.zensatec.mytuber.ui.Home.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.exoplayer.ui.MediaPlayerFragment;
import com.soltara.sdownloader.parser.SDownloader;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.DownloadUtils;
import com.zensatec.mytuber.common.db.DownloadDB;
import com.zensatec.mytuber.common.db.DownloadStatus;
import com.zensatec.mytuber.common.db.ItemDownloadEntity;
import com.zensatec.mytuber.service.MyDownloadService;
import com.zensatec.mytuber.ui.Home;
import com.zensatec.mytuber.ui.main.DownloadActivity;
import com.zensatec.mytuber.ui.main.MediaPlayerActivity;
import com.zensatec.mytuber.ui.main.dialog.DialogLoadingCheckUrl;
import com.zensatec.mytuber.ui.main.dialog.DownloadDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.HistoryFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.SocialStandIn;
import standin.StandInServer;
import standin.StandInWebView;

/** The downloader's screens from the History grid: a link of each kind to a stand-in page becomes a downloaded file
 * named in the gallery, the found video previews; others are refused. */
@RunWith(RobolectricTestRunner.class)
public class SocialDownloadTest {
    /** The taps' debounce time is process-wide: leave none for the tests that follow. */
    @After
    public void clearTapTime() {
        TimeUtil.lastCheckTime = 0;
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final Application app = RuntimeEnvironment.getApplication();
    byte[] video;

    void file(String path, byte[] bytes) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    @Before
    public void serve() throws Exception {
        video = getClass().getResourceAsStream("/standin/youtube/blue.mp4").readAllBytes();
        file("www.facebook.com/reel/1", ("<html><head><meta property=\"og:title\" content=\"Fb clip\"></head><body><script>"
                + "{\"playable_url\":\"https:\\/\\/video.fbcdn.net\\/fb.mp4\"}</script></body></html>").getBytes());
        file("www.instagram.com/reel/Ab1/index.html", ("<html><body><script type=\"application/ld+json\">"
                + "[{\"articleBody\":\"x\",\"video\":[{\"contentUrl\":\"https://scontent.cdninstagram.com/ig.mp4\"}]}]"
                + "</script></body></html>").getBytes());
        file("www.tiktok.com/@ann/video/7", ("<html><head><title>Tk clip</title></head><body><script>{\"AppContext\":{},"
                + "\"SharingVideoModule\":{\"videoData\":{\"itemInfo\":{\"itemStruct\":{\"video\":{\"downloadAddr\":"
                + "\"https://v16.tiktokcdn.com/tk.mp4\"}}}}}}</script></body></html>").getBytes());
        file("api.twitter.com/1.1/statuses/42.json", ("{\"full_text\":\"Tw clip\",\"extended_entities\":{\"media\":"
                + "[{\"type\":\"video\",\"video_info\":{\"variants\":[{\"content_type\":\"video/mp4\","
                + "\"url\":\"https://video.twimg.com/vid/720x1280/tw.mp4\"}]}}]}}").getBytes());
        file("video.fbcdn.net/fb.mp4", video);
        file("scontent.cdninstagram.com/ig.mp4", video);
        file("v16.tiktokcdn.com/tk.mp4", video);
        file("video.twimg.com/vid/720x1280/tw.mp4", video);
        SocialStandIn.serve(StandInServer.start(), folder.getRoot());
        DownloadDB.Companion.clearInstance();
        DownloadUtils.INSTANCE.initDatabase(app);
        TimeUtil.lastCheckTime = 0;
    }

    /** The downloader screen for a tile of the downloader's grid. */
    static BaseDownloadFragment openTile(DownloadActivity activity, int tile) {
        RecyclerView grid = activity.findViewById(R.id.rvSocial);
        tap(grid.findViewHolderForAdapterPosition(tile).itemView);
        return (BaseDownloadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.q);
    }

    /** Pastes the link into the screen, downloads its first item and returns the file's path. */
    String download(DownloadActivity activity, BaseDownloadFragment screen, String link) throws Exception {
        screen.getBinding().etLink.setText(link);
        tap(screen.getBinding().llDownload);
        SDownloader parser = (SDownloader) screen.getDownloader();
        if (parser.getWebView() != null) StandInWebView.loadPage(parser);
        StandInWebView.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.q)
                instanceof DownloadDialogFragment);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentById(R.id.q);
        RecyclerView qualities = dialog.requireView().findViewById(R.id.L7);
        tap(qualities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.x3));
        StandInWebView.idleUntil(() -> screen.getCurrentModel() != null);
        String path = screen.getCurrentModel().getDestinationPath();
        // the screen's record is saved on another thread; the finished download must find it there
        StandInWebView.idleUntil(() -> DownloadUtils.INSTANCE.getDatabase().itemDownloadDao().getByPath(path) != null);

        Intent started = shadowOf(app).getNextStartedService();
        while (!started.getComponent().getClassName().equals(MyDownloadService.class.getName())) {
            started = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(MyDownloadService.class, started).create().startCommand(0, 1);
        StandInWebView.idleUntil(() -> {
            ItemDownloadEntity entity = DownloadUtils.INSTANCE.getDatabase().itemDownloadDao().getByPath(path);
            return entity != null && entity.status == DownloadStatus.DOWNLOADED;
        });
        assertArrayEquals(video, Files.readAllBytes(new File(path).toPath()));
        return path;
    }

    @Test
    public void aLinkOfEachKindBecomesADownloadedFile() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        WHomeActivity home = Home.open();
        Home.tab(home, R.id.C2);
        tap(Home.row(Home.page(home, HistoryFragment.class).binding.rvControlCenter, 4)); // the History grid's y1 tile
        Intent opened = shadowOf(home).getNextStartedActivity();
        while (opened != null && (opened.getComponent() == null
                || !opened.getComponent().getClassName().equals(DownloadActivity.class.getName()))) {
            opened = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(DownloadActivity.class.getName(), opened.getComponent().getClassName());
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, opened).setup().get();
        String facebook = download(activity, openTile(activity, 0), "https://www.facebook.com/reel/1");
        // the quality dialog's watch button previews the found video
        tap(activity.getSupportFragmentManager().findFragmentById(R.id.q).requireView().findViewById(R.id.K0));
        MediaPlayerActivity preview = Robolectric.buildActivity(MediaPlayerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        MediaPlayerFragment player = (MediaPlayerFragment) preview.getSupportFragmentManager().getFragments().get(0);
        Home.await(() -> player.getMediaPlayer().isPlaying());
        activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        String instagram = download(activity, openTile(activity, 1), "https://www.instagram.com/reel/Ab1/");
        activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        String tiktok = download(activity, openTile(activity, 2), "https://www.tiktok.com/@ann/video/7");
        // Twitter's tile is locked ("coming soon"); its screen is the one the grid's Twitter entry names
        activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        activity.addFragment(NetworkDwnFragment.Companion.newInstance(DownloadUtils.getTwitterTag()), R.id.q);
        shadowOf(Looper.getMainLooper()).idle();
        BaseDownloadFragment screen = (BaseDownloadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.q);
        String twitter = download(activity, screen, "https://twitter.com/ann/status/42");

        for (String path : new String[]{facebook, instagram, tiktok, twitter}) {
            assertTrue(path, path.startsWith(DownloadUtils.getDcimDir()));
        }
        assertEquals(DownloadUtils.getTiktokTag(),
                DownloadUtils.INSTANCE.getDatabase().itemDownloadDao().getByPath(tiktok).social);

        // the gallery shows each file by its name
        tap(screen.getBinding().toolbarBinding.ivDownload);
        FragmentManager tabs = GalleryDownloadTest.find(activity.getSupportFragmentManager(), GalleryDownloadFragment.class)
                .getChildFragmentManager();
        StandInWebView.idleUntil(() -> GalleryDownloadTest.find(tabs, GalleryDownloadChildFragment.class) != null
                && GalleryDownloadTest.find(tabs, GalleryDownloadChildFragment.class).getItems().size() == 4);
        RecyclerView list = GalleryDownloadTest.find(tabs, GalleryDownloadChildFragment.class).getBinding().rvDownloaded;
        String[] names = {"fb.mp4", "ig.mp4", "tk.mp4", "tw.mp4"};
        for (int i = 0; i < 4; i++) assertEquals(names[i], ((TextView) Home.row(list, i).findViewById(R.id.P8)).getText().toString());
    }

    @Test
    public void aLinkOfAnotherSiteIsRefused() {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        BaseDownloadFragment facebook = openTile(activity, 0);
        facebook.getBinding().etLink.setText("https://www.instagram.com/reel/Ab1/");
        tap(facebook.getBinding().llDownload);

        assertNull(facebook.getDownloader());
        assertEquals(View.VISIBLE, facebook.getBinding().ivError.getVisibility());
        DialogLoadingCheckUrl check = (DialogLoadingCheckUrl) activity.getSupportFragmentManager().findFragmentById(R.id.q);
        assertEquals(View.VISIBLE, check.getBinding().confirmButton.getVisibility());
    }

    @Test
    public void backClosesTheOpenedScreenThenTheDownloader() {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        openTile(activity, 0);
        Home.back(activity);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.q) instanceof DownloadFragment);
        Home.back(activity);
        assertTrue(activity.isFinishing());
    }
}
