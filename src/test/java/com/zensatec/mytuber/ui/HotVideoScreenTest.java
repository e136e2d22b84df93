package com.zensatec.mytuber.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.ui.main.dialog.TopCountryDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.HistoryFragment;
import com.zensatec.mytuber.ui.main.fragment.HotVideoFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Hot videos, from the History tab's grid: the chart feed's videos by category and country. */
@RunWith(RobolectricTestRunner.class)
public class HotVideoScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static String video(String title, String id) {
        return "{\"track_name\": \"" + title + "\", \"artist_name\": \"A\", \"video_url\": \"https://www.youtube.com/watch?v="
                + id + "\", \"statistics\": {\"viewCount\": \"10\","
                + " \"likeCount\": \"1\", \"duration\": \"PT1M\", \"publishedAt\": \"2024-03-10T18:00:00Z\"}}";
    }

    static List<String> titles(List<IModel> models) {
        List<String> titles = new ArrayList<>();
        for (IModel model : models) titles.add(model.getTrackName());
        return titles;
    }

    @Test
    public void categoriesAndCountriesPickTheFeedsVideos() throws Exception {
        String feed = "[{\"title\": \"Trending\", \"top\": ["
                + "{\"country_code\": \"United States\", \"top\": [" + video("Harbor Run", "hotVideo101") + "]},"
                + "{\"country_code\": \"Japan\", \"top\": [" + video("Tokyo Night", "hotVideo102") + "]}]},"
                + "{\"title\": \"Music\", \"top\": [{\"country_code\": \"United States\", \"top\": ["
                + video("Morning Song", "hotVideo103") + "]}]}]";
        StandInServer.start().route("data.example", request -> request.path.equals("/media/top_video_by_cat.json")
                ? StandInServer.Response.text(200, "application/json", feed) : StandInServer.Response.notFound(request.path));
        WHomeActivity home = Home.open();

        Home.tab(home, R.id.C2);
        HistoryFragment history = Home.page(home, HistoryFragment.class);
        Home.tap(Home.row(history.binding.rvControlCenter, 2));
        HotVideoFragment hot = (HotVideoFragment) Home.overlay(home);
        Home.await(() -> !hot.loading.get());
        assertEquals(List.of("Harbor Run"), titles(hot.videoList));

        Home.tap(Home.row(hot.binding.rvCategory, 1));
        assertEquals(List.of("Morning Song"), titles(hot.videoList));

        Home.tap(Home.row(hot.binding.rvCategory, 0));
        Home.tap(hot.binding.rlTopSong);
        TopCountryDialogFragment countries = (TopCountryDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(TopCountryDialogFragment.class.getSimpleName());
        assertTrue(countries.countries.contains("Japan"));
        Home.tap(Home.row(countries.binding.recyclerView, countries.countries.indexOf("Japan")));
        assertEquals("Japan", hot.countryCode);
        assertEquals(List.of("Tokyo Night"), titles(hot.videoList));
        assertEquals(1, hot.binding.recyclerView.getAdapter().getItemCount());
    }
}
