package com.soltara.sdownloader.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.soltara.sdownloader.fb.SModel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.SocialStandIn;
import standin.StandInServer;
import standin.StandInWebView;

/** Each parser reads a post from a page file the social stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class SocialParsersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final Context context = RuntimeEnvironment.getApplication();
    final AtomicReference<List<SModel>> found = new AtomicReference<>();
    final SDownloader.OnMediaListener listener = (list, parser) -> found.set(new ArrayList<>(list));

    @Before
    public void serve() throws Exception {
        page("www.facebook.com/reel/1", "<html><head><meta property=\"og:title\" content=\"Fb clip\">"
                + "<meta property=\"og:image\" content=\"https://scontent.fbcdn.net/p.jpg\"></head><body><script>"
                + "{\"playable_url\":\"https:\\/\\/video.fbcdn.net\\/sd.mp4\","
                + "\"playable_url_quality_hd\":\"https:\\/\\/video.fbcdn.net\\/hd.mp4\"}</script></body></html>");
        page("www.instagram.com/reel/Ab1/index.html", "<html><head>"
                + "<meta property=\"og:description\" content=\"Ig post\"></head><body>"
                + "<script type=\"application/ld+json\">[{\"articleBody\":\"x\",\"headline\":\"Ig reel\","
                + "\"video\":[{\"contentUrl\":\"https://scontent.cdninstagram.com/v.mp4\","
                + "\"thumbnailUrl\":\"https://scontent.cdninstagram.com/t.jpg\"}],"
                + "\"image\":[{\"url\":\"https://scontent.cdninstagram.com/i.jpg\"}]}]</script></body></html>");
        page("www.instagram.com/reel/Ab2/index.html", "<html><head></head><body>"
                + "<script type=\"application/ld+json\">{\"articleBody\":\"x\",\"headline\":\"Ig one\","
                + "\"video\":[{\"contentUrl\":\"https://scontent.cdninstagram.com/v2.mp4\"}]}</script></body></html>");
        page("www.tiktok.com/@ann/video/7", "<html><head><title>Tk clip</title></head><body>"
                + "<script id=\"SIGI_STATE\">{\"AppContext\":{},\"SharingVideoModule\":{\"videoData\":{\"itemInfo\":"
                + "{\"itemStruct\":{\"desc\":\"d\",\"video\":{\"downloadAddr\":\"https:\\/\\/v16.tiktokcdn.com\\/v.mp4\","
                + "\"dynamicCover\":\"https://p16.tiktokcdn.com/c.gif\"},"
                + "\"music\":{\"playUrl\":\"https://sf16.tiktokcdn.com/m.mp3\"}}}}}}</script></body></html>");
        page("api.twitter.com/1.1/statuses/42.json", "{\"full_text\":\"Tw clip\",\"extended_entities\":{\"media\":"
                + "[{\"type\":\"video\",\"media_url_https\":\"https://pbs.twimg.com/t.jpg\",\"video_info\":{\"variants\":["
                + "{\"content_type\":\"video/mp4\",\"url\":\"https://video.twimg.com/vid/852x480/sd.mp4\"},"
                + "{\"content_type\":\"application/x-mpegURL\",\"url\":\"https://video.twimg.com/pl.m3u8\"},"
                + "{\"content_type\":\"video/mp4\",\"url\":\"https://video.twimg.com/vid/720x1280/hd.mp4\"}]}}]}}");
        SocialStandIn.serve(StandInServer.start(), folder.getRoot());
    }

    void page(String path, String text) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    List<SModel> read(SDownloader parser, String url) throws Exception {
        parser.start(url);
        if (parser.getWebView() != null) StandInWebView.loadPage(parser);
        StandInWebView.idleUntil(() -> found.get() != null);
        return found.get();
    }

    static List<String> labelsAndUrls(List<SModel> items) {
        List<String> list = new ArrayList<>();
        for (SModel item : items) list.add(item.getLabel() + " " + item.getMimeType() + " " + item.getSourceUrl());
        return list;
    }

    @Test
    public void facebookPageGivesItsVideosBestFirst() throws Exception {
        FBParser parser = new FBParser(context, listener);
        List<SModel> items = read(parser, "https://www.facebook.com/reel/1");
        assertEquals(List.of("720p video/mp4 https://video.fbcdn.net/hd.mp4",
                "360p video/mp4 https://video.fbcdn.net/sd.mp4"), labelsAndUrls(items));
        assertEquals(SModel.Companion.getFacebook(), items.get(0).getType());
        assertEquals("Fb clip", parser.getTitle());
        assertEquals("https://scontent.fbcdn.net/p.jpg", parser.getPreviewUrl().getFirst());
    }

    @Test
    public void instagramPageGivesTheVideoBeforeTheImage() throws Exception {
        InstaParser parser = new InstaParser(context, listener);
        List<SModel> items = read(parser, "https://www.instagram.com/reel/Ab1/");
        assertEquals(List.of("720p video/mp4 https://scontent.cdninstagram.com/v.mp4",
                "1p image/* https://scontent.cdninstagram.com/i.jpg"), labelsAndUrls(items));
        assertEquals("Ig reel", parser.getTitle());
        assertEquals("https://scontent.cdninstagram.com/t.jpg", parser.getPreviewUrl().getFirst());
    }

    @Test
    public void instagramPageWithOneObjectGivesItsVideo() throws Exception {
        InstaParser parser = new InstaParser(context, listener);
        List<SModel> items = read(parser, "https://www.instagram.com/reel/Ab2/");
        assertEquals(List.of("720p video/mp4 https://scontent.cdninstagram.com/v2.mp4"), labelsAndUrls(items));
        assertEquals("Ig one", parser.getTitle());
    }

    @Test
    public void tiktokPageGivesTheVideoAndItsMusic() throws Exception {
        TikTokParser parser = new TikTokParser(context, listener);
        List<SModel> items = read(parser, "https://www.tiktok.com/@ann/video/7");
        assertEquals(List.of("720p video/mp4 https://v16.tiktokcdn.com/v.mp4",
                "2p audio/mpeg https://sf16.tiktokcdn.com/m.mp3"), labelsAndUrls(items));
        assertEquals("Tk clip", parser.getTitle());
    }

    @Test
    public void twitterStatusGivesItsVideoVariants() throws Exception {
        TwitterParser parser = new TwitterParser(context, listener);
        List<SModel> items = read(parser, "https://twitter.com/ann/status/42");
        assertEquals(List.of("720p video/mp4 https://video.twimg.com/vid/720x1280/hd.mp4",
                "480p video/mp4 https://video.twimg.com/vid/852x480/sd.mp4"), labelsAndUrls(items));
        assertEquals("HD", items.get(0).getQuality());
        assertEquals("Tw clip", parser.getTitle());
    }

    @Test
    public void twitterStatusThatIsMissingGivesNothing() throws Exception {
        assertNotNull(read(new TwitterParser(context, listener), "https://twitter.com/ann/status/43"));
        assertEquals(0, found.get().size());
    }
}
