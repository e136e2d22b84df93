package com.zensatec.mytuber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.soltara.core.bmedia.BMediaHolder;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;
import standin.YoutubeStandIn;

/** MyApplication posts each change of the default network; the home screen's banner shows it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateTest {

    @BeforeClass
    public static void standIns() throws Exception {
        YoutubeStandIn.serve(StandInServer.start(),
                new File(NetworkStateTest.class.getResource("/standin/youtube/catalog.json").toURI()));
    }

    @Test
    public void aLostNetworkReachesTheHomeScreensBanner() {
        Application app = RuntimeEnvironment.getApplication();
        BMediaHolder.getInstance().load(holder -> { });
        WHomeActivity home = Robolectric.buildActivity(WHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(MyApplication.isNetworkConnected());
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, home.binding.tvNetworkConnection.getVisibility());
        assertEquals(home.getString(R.string.R4), home.binding.tvNetworkConnection.getText().toString());
        assertTrue(home.binding.tvNetworkConnection.isShown());
    }
}
