package com.zensatec.mytuber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.localization.Localization;

import standin.StandInServer;
import standin.YoutubeStandIn;

/** The app's HTTP client reaches the hosts the code names through the stand-in network. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderImplTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void serveCatalog() throws IOException {
        Files.write(folder.newFile("clip.mp4").toPath(), new byte[]{0, 1, 2, 3, 4, 5, 6, 7});
        File catalog = folder.newFile("catalog.json");
        Files.writeString(catalog.toPath(), "{\"videos\": [{\"id\": \"aaaaaaaaaaa\", \"title\": \"First Clip\","
                + " \"uploader\": \"Ann\", \"duration\": 3,"
                + " \"video\": [{\"file\": \"clip.mp4\", \"resolution\": \"360p\"}]}]}");
        YoutubeStandIn.serve(StandInServer.start(), catalog);
    }

    @Test
    public void fetchesYoutubeOverHttpsFromTheStandIn() throws Exception {
        Response response = DownloaderImpl.getInstance().get("https://www.youtube.com/watch?v=aaaaaaaaaaa",
                new Localization("en", "US"));

        assertEquals(200, response.responseCode());
        assertTrue(response.responseBody().contains("\"name\":\"First Clip\""));
        assertEquals(List.of("application/json; charset=utf-8"), response.responseHeaders().get("content-type"));
    }
}
