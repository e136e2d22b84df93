package com.zensatec.mytuber.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.MediaStoreFixture;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.ui.main.fragment.SearchChildFragment;
import com.zensatec.mytuber.ui.main.fragment.SearchFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search, opened from the home screen: YouTube results and suggestions from the stand-in, device results, recent queries, drama hashtags. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static List<String> names(List<IModel> models) {
        List<String> names = new ArrayList<>();
        for (IModel model : models) names.add(model.isTuberModel() ? model.getTrackName() : model.getTitle());
        return names;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the suggestion rows (the text views below the search bar). */
    static List<String> rows(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && !(view instanceof EditText)) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(rows(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void typingSuggestsAndSearchingListsYoutubeAndDeviceResults() throws Exception {
        Home.serveCatalog(folder.getRoot(), "{\"videos\": ["
                + "{\"id\": \"aaaaaaaaaaa\", \"title\": \"Blue Morning\", \"uploader\": \"Ann\", \"duration\": 215},"
                + "{\"id\": \"bbbbbbbbbbb\", \"title\": \"Red Evening\", \"uploader\": \"Bo\", \"duration\": 90}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        MediaStoreFixture.install();
        MediaStoreFixture.add(RuntimeEnvironment.getApplication(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new File(folder.getRoot(), "Movies"), "blue.mp4", "Blue holiday", 60_000, 100, 1_700_000_000L, null, null);
        WHomeActivity home = Home.open();

        Home.tap(home.binding.ivSearch);
        SearchFragment search = (SearchFragment) Home.overlay(home);
        Home.await(() -> search.lastQuery != null);
        EditText input = find(search.binding.persistentSearchView, EditText.class);
        input.requestFocus();
        input.setText("blue");
        // the suggestions come from the stand-in's suggestion host
        Home.await(() -> rows(search.binding.persistentSearchView).contains("Blue Morning"));
        assertEquals(1, Collections.frequency(rows(search.binding.persistentSearchView), "blue"));
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchChildFragment youtube = search.findChildFragment(0), device = search.findChildFragment(1);
        Home.await(() -> youtube.items.size() > 0 && device.items.size() > 0);
        assertEquals(List.of("Blue Morning"), names(youtube.items));
        assertEquals(List.of("Blue holiday"), names(device.items));
        assertEquals(1, youtube.binding.recyclerView.getAdapter().getItemCount());

        // the query is kept: the next search screen offers it
        Home.back(home);
        Home.tap(home.binding.ivSearch);
        SearchFragment again = (SearchFragment) Home.overlay(home);
        assertTrue(again != search);
        assertEquals(List.of("blue"), again.queries);
        assertTrue(rows(again.binding.persistentSearchView).contains("blue"));
    }

    @Test
    public void theDramaButtonSearchesTheFirstHashtagAndATapSearchesAnother() throws Exception {
        Home.serveCatalog(folder.getRoot(), "{\"videos\": ["
                + "{\"id\": \"aaaaaaaaaaa\", \"title\": \"Drama short film 2025 part 1\", \"uploader\": \"Ann\", \"duration\": 215},"
                + "{\"id\": \"bbbbbbbbbbb\", \"title\": \"An emotional short story\", \"uploader\": \"Bo\", \"duration\": 90}]}");
        WHomeActivity home = Home.open();

        Home.tap(home.binding.btnDrama);
        SearchFragment search = (SearchFragment) Home.overlay(home);
        Home.await(() -> search.lastQuery != null);
        assertEquals(View.VISIBLE, search.binding.hashtagRecyclerView.getVisibility());
        assertEquals(View.GONE, search.binding.tabLayout.getVisibility());
        SearchChildFragment youtube = search.findChildFragment(0);
        Home.await(() -> youtube.items.size() > 0);
        assertEquals(List.of("Drama short film 2025 part 1"), names(youtube.items));

        RecyclerView tags = search.binding.hashtagRecyclerView;
        tags.measure(0, 0);
        tags.layout(0, 0, 2000, 200);
        assertEquals("#emotionalshortstory", rows(tags.getChildAt(1)).get(0));
        Home.tap(tags.getChildAt(1));
        Home.await(() -> youtube.items.size() > 0 && names(youtube.items).contains("An emotional short story"));
        assertEquals("Emotional short story", search.lastQuery);
    }
}
