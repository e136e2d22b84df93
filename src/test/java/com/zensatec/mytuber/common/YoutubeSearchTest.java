package com.zensatec.mytuber.common;

import static org.junit.Assert.assertEquals;

import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.DownloaderImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

import standin.StandInServer;
import standin.YoutubeStandIn;

/** Search through the app's YoutubeSearch, answered by the stand-in YouTube service from a catalog. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeSearchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void findsTheVideosWhoseTitleOrUploaderMatch() throws Exception {
        File catalog = folder.newFile("catalog.json");
        Files.writeString(catalog.toPath(), "{\"videos\": ["
                + "{\"id\": \"aaaaaaaaaaa\", \"title\": \"Blue Morning\", \"uploader\": \"Ann\", \"duration\": 215},"
                + "{\"id\": \"bbbbbbbbbbb\", \"title\": \"Blue Song\", \"uploader\": \"Bo\", \"duration\": 180,"
                + " \"type\": \"audio\"},"
                + "{\"id\": \"ccccccccccc\", \"title\": \"Red Evening\", \"uploader\": \"Blue Band\", \"duration\": 90},"
                + "{\"id\": \"ddddddddddd\", \"title\": \"Green Noon\", \"uploader\": \"Cy\", \"duration\": 60}]}");
        YoutubeStandIn.serve(StandInServer.start(), catalog);
        NewPipe.init(DownloaderImpl.getInstance(), Localization.DEFAULT, ContentCountry.DEFAULT);

        List<IModel> found = new YoutubeSearch(RuntimeEnvironment.getApplication(),
                ServiceList.YouTube.getServiceId(), "blue").call();

        // the "videos" filter leaves the song out
        List<String> names = new ArrayList<>();
        for (IModel model : found) names.add(model.getTrackName());
        assertEquals(List.of("Blue Morning", "Red Evening"), names);
        assertEquals("Ann", found.get(0).getArtistName());
        assertEquals(215, found.get(0).getDurationInSeconds());
        assertEquals("https://www.youtube.com/watch?v=aaaaaaaaaaa", found.get(0).getVideoUrl());
    }
}
