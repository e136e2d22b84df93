package com.zensatec.mytuber;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.zensatec.mytuber.common.AppUtils;
import com.zensatec.mytuber.common.DownloadUtils;
import com.zensatec.mytuber.common.Localization;
import com.zensatec.mytuber.message.EventBusMessage;
import com.zensatec.mytuber.util.CastSingleton;
import com.zensatec.mytuber.util.NotificationCast;
import com.zensatec.mytuber.util.ShortcutHelper;

import org.greenrobot.eventbus.EventBus;
import org.schabi.newpipe.extractor.NewPipe;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's Application. It holds the premium state, which every premium or ad-free check reads,
 * and the network state, whose changes it posts on the event bus.
 */
public class MyApplication extends MyApplicationKT {

    /**
     * One flag for all premium checks: set from the last saved purchase state at start, then by
     * the billing results.
     */
    private static final AtomicBoolean premium = new AtomicBoolean(false);

    /**
     * Written by the home screen (ads shown to this user) and the player (ads hidden there).
     */
    public static boolean isShowingAds = false;
    public static boolean adsEnabled = true;

    public static boolean isPremium() {
        return premium.get();
    }

    public static void setPremium(boolean value) {
        premium.set(value);
    }

    public static boolean I() {
        return isPremium();
    }

    public static boolean isAdFree() {
        return isPremium();
    }

    public static boolean isPro() {
        return isPremium();
    }

    public static boolean isVip() {
        return isPremium();
    }

    public static boolean isProUser() {
        return isPremium();
    }

    public static boolean isPremiumUser() {
        return isPremium();
    }

    /**
     * True when ads are switched off for this user, as the screens that remove their ads on it
     * read it.
     */
    public static boolean isAdsEnabled() {
        return isPremium();
    }

    /**
     * The interstitial calls' switch that turns the ad off.
     */
    public static boolean getAdSetting() {
        return isPremium();
    }

    public static boolean shouldHideExtraView() {
        return isPremium();
    }

    /**
     * Whether the device has a connected network now.
     */
    public static boolean isNetworkConnected() {
        Context context = getAppContext();
        if (context == null) return false;
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkConnected();
    }

    /**
     * Online videos, downloads and the social sites' pages need the network.
     */
    public static boolean canPlayTuber() {
        return isNetworkConnected();
    }

    public static boolean isDownloadAvailable() {
        return isNetworkConnected();
    }

    public static boolean isLoggedIn() {
        return isNetworkConnected();
    }

    @Override
    public void onCreate() {
        setPremium(AppUtils.hasPremium(this));
        super.onCreate();
        NewPipe.init(DownloaderImpl.getInstance(), Localization.getNewPipeLocalization(this),
                Localization.getContentCountry(this));
        DownloadUtils.INSTANCE.initDatabase(this);
        CastSingleton.getInstance().initCast(this);
        NotificationCast.INSTANCE.createChannel(this);
        ShortcutHelper.createShortcutsOnFirstLaunch(this);
        registerNetworkCallback();
    }

    /**
     * Each change of the default network is posted as EventBusChangeNetworkState; subscribers
     * read the new state from isNetworkConnected.
     */
    private void registerNetworkCallback() {
        ConnectivityManager manager = getSystemService(ConnectivityManager.class);
        if (manager == null) return;
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                EventBus.getDefault().post(new EventBusMessage.EventBusChangeNetworkState());
            }

            @Override
            public void onLost(@NonNull Network network) {
                EventBus.getDefault().post(new EventBusMessage.EventBusChangeNetworkState());
            }
        });
    }
}
