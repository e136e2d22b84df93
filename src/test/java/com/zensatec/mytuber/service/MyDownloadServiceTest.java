package com.zensatec.mytuber.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.soltara.sdownloader.DownloadManagerService;
import com.soltara.sdownloader.fb.FbModel;
import com.soltara.sdownloader.fb.SModel;
import com.zensatec.mytuber.common.DownloadUtils;
import com.zensatec.mytuber.common.db.DownloadDB;
import com.zensatec.mytuber.common.db.DownloadStatus;
import com.zensatec.mytuber.common.db.ItemDownloadEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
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

/** A download the downloader screens hand to the service, from the social stand-in's media host. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final List<Integer> progress = new ArrayList<>();

    @Subscribe
    public void onProgress(DownloadManagerService.NotifyDWProgress event) {
        synchronized (progress) {
            progress.add(event.getType() == DownloadManagerService.NotifyDWProgress.Companion.getSTATE_DOWNLOADING()
                    ? event.getCode() : -event.getType());
        }
    }

    int lastProgress() {
        synchronized (progress) {
            return progress.isEmpty() ? 0 : progress.get(progress.size() - 1);
        }
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void downloadsTheItemToItsDestinationWithProgress() throws Exception {
        byte[] media = new byte[400_000];
        new Random(7).nextBytes(media);
        File source = new File(folder.getRoot(), "video.fbcdn.net/v/clip.mp4");
        source.getParentFile().mkdirs();
        Files.write(source.toPath(), media);
        SocialStandIn.serve(StandInServer.start(), folder.getRoot());
        Application app = RuntimeEnvironment.getApplication();
        DownloadDB.Companion.clearInstance();
        DownloadUtils.INSTANCE.initDatabase(app);
        EventBus.getDefault().register(this);

        FbModel model = new FbModel();
        model.setType(SModel.Companion.getFacebook());
        model.setMimeType(SModel.Companion.getVideoMp4());
        model.setLabel("720p");
        model.setSourceUrl("https://video.fbcdn.net/v/clip.mp4");
        model.setDownloadUrl("https://www.facebook.com/reel/1");
        model.setDestinationPath(DownloadUtils.INSTANCE.buildFileName(model));
        String path = model.getDestinationPath();
        DownloadUtils.INSTANCE.saveToDB(model, DownloadUtils.getFacebookTag());
        // the record is saved on another thread; the finished download must find it there
        StandInWebView.idleUntil(() -> DownloadUtils.INSTANCE.getDatabase().itemDownloadDao().getByPath(path) != null);
        MyDownloadService.start(app, model);

        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(MyDownloadService.class, started).create().startCommand(0, 1);
        StandInWebView.idleUntil(() -> lastProgress() == 100);

        assertTrue(path.startsWith(DownloadUtils.getDcimDir()));
        assertArrayEquals(media, Files.readAllBytes(new File(path).toPath()));
        synchronized (progress) {
            assertTrue(progress.size() > 2);
            for (int i = 1; i < progress.size(); i++) assertTrue(progress.get(i) > progress.get(i - 1));
        }
        // the service records the finished download: status, size
        StandInWebView.idleUntil(() -> {
            ItemDownloadEntity entity = DownloadUtils.INSTANCE.getDatabase().itemDownloadDao().getByPath(path);
            return entity != null && entity.status == DownloadStatus.DOWNLOADED && entity.size == media.length;
        });
        assertEquals("https://www.facebook.com/reel/1",
                DownloadUtils.INSTANCE.getDatabase().itemDownloadDao().getByPath(path).originUrl);
    }

    @Test
    public void aMissingFileFailsTheDownload() throws Exception {
        SocialStandIn.serve(StandInServer.start(), folder.newFolder("video.fbcdn.net").getParentFile());
        Application app = RuntimeEnvironment.getApplication();
        DownloadDB.Companion.clearInstance();
        DownloadUtils.INSTANCE.initDatabase(app);
        EventBus.getDefault().register(this);

        FbModel model = new FbModel();
        model.setMimeType(SModel.Companion.getVideoMp4());
        model.setSourceUrl("https://video.fbcdn.net/v/gone.mp4");
        model.setDestinationPath(DownloadUtils.INSTANCE.buildFileName(model));
        DownloadUtils.INSTANCE.saveToDB(model, DownloadUtils.getFacebookTag());
        // the record is saved on another thread; the failure must find it there
        StandInWebView.idleUntil(() -> DownloadUtils.INSTANCE.getDatabase().itemDownloadDao()
                .getByPath(model.getDestinationPath()) != null);
        MyDownloadService.start(app, model);
        Robolectric.buildService(MyDownloadService.class, shadowOf(app).getNextStartedService()).create()
                .startCommand(0, 1);

        int failed = -DownloadManagerService.NotifyDWProgress.Companion.getSTATE_FAILED();
        StandInWebView.idleUntil(() -> lastProgress() == failed);
        StandInWebView.idleUntil(() -> DownloadUtils.INSTANCE.getDatabase().itemDownloadDao()
                .getByPath(model.getDestinationPath()).status == DownloadStatus.FAILED);
        assertTrue(!new File(model.getDestinationPath()).exists());
    }
}
