package com.zensatec.mytuber.ui.main;

import static com.zensatec.mytuber.ui.main.HomeScreen.lists;
import static com.zensatec.mytuber.ui.main.HomeScreen.rowWith;
import static com.zensatec.mytuber.ui.main.HomeScreen.shown;
import static com.zensatec.mytuber.ui.main.HomeScreen.tab;
import static com.zensatec.mytuber.ui.main.HomeScreen.tap;
import static com.zensatec.mytuber.ui.main.HomeScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.ui.main.fragment.ArtistScreenFragment;
import com.zensatec.mytuber.ui.main.fragment.TuberVideoByArtistFragment;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The artists' tab, shown when the remote config's hide_artist_tab is off, and one artist's videos. */
@RunWith(RobolectricTestRunner.class)
public class ArtistsTest {

    @After
    public void dropRemoteConfig() {
        FirebaseApp.getInstance().delete();
    }

    @Test
    public void anArtistOpensTheirVideos() throws Exception {
        // What a merged manifest would declare: Firebase's component registrars for remote config.
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = app.getPackageName();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.metaData = new Bundle();
        for (Class<?> registrar : List.of(RemoteConfigRegistrar.class, AbtRegistrar.class, FirebaseInstallationsRegistrar.class)) {
            discovery.metaData.putString("com.google.firebase.components:" + registrar.getName(), ComponentRegistrar.class.getName());
        }
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("mytuber").setApiKey("key").build());
        Task<Void> set = FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("hide_artist_tab", false));
        for (int i = 0; i < 1000 && !set.isComplete(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // a new process: the five tabs as declared
        WHomeActivity.bottomNavIds = new Integer[]{R.id.G2, R.id.z2, R.id.H2, R.id.D2, R.id.C2};
        WHomeActivity home = HomeScreen.open();

        tab(home, R.id.z2);
        ArtistScreenFragment artists = shown(home, ArtistScreenFragment.class);
        assertTrue(lists(artists.binding.recyclerView, "Haneul"));
        tap(text(rowWith(artists.binding.recyclerView, "The Harbors"), "The Harbors"));

        TuberVideoByArtistFragment videos = shown(home, TuberVideoByArtistFragment.class);
        assertEquals("The Harbors", videos.binding.artistName.getText().toString());
        assertTrue(lists(videos.binding.contentRecyclerView, "First Light"));
        assertTrue(lists(videos.binding.contentRecyclerView, "Low Tide"));
    }
}
