package com.soltara.core.bmedia.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.soltara.core.bmedia.pref.TimeUtil;

import java.util.List;

/**
 * Base Application of the app and its libraries. onCreate keeps the running application in the
 * static fields below, which code without a Context of its own reads.
 */
public abstract class BaseApplication extends Application {

    public static Application application;
    public static Application instance;
    public static Application a;
    public static Context appContext;

    public static Application getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * True while this process runs in the foreground, that is while one of its activities is
     * visible to the user.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    // Settings each app gives: the ad units' string resource ids and an id string (n).
    public abstract int appOpenAdUnitId();

    public abstract int bannerAdUnitId();

    public abstract int interstitialAdUnitId();

    public abstract int nativeAdUnitId();

    public abstract int rewardedAdUnitId();

    public abstract String n();

    public abstract boolean p();

    public abstract boolean q();

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        instance = this;
        a = this;
        appContext = getApplicationContext();
    }

    /**
     * Start-up work of the media library, called from the subclass's onCreate: the feed tasks
     * format upload dates with TimeUtil's PrettyTime, which must be set before the first feed load.
     */
    protected void initMediaLibrary() {
        TimeUtil.setPrettyTime(TimeUtil.createPrettyTime(this));
    }
}
