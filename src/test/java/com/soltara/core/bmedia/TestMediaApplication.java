package com.soltara.core.bmedia;

import com.soltara.core.bmedia.app.BaseApplication;

/** The tests' Application: the library base with empty app settings. */
public class TestMediaApplication extends BaseApplication {
    @Override public int appOpenAdUnitId() { return 0; }
    @Override public int bannerAdUnitId() { return 0; }
    @Override public int interstitialAdUnitId() { return 0; }
    @Override public int nativeAdUnitId() { return 0; }
    @Override public int rewardedAdUnitId() { return 0; }
    @Override public String n() { return ""; }
    @Override public boolean p() { return false; }
    @Override public boolean q() { return false; }

    @Override
    public void onCreate() {
        super.onCreate();
        initMediaLibrary();
    }
}
