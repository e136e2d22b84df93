package com.zensatec.mytuber.ui.main.ad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dallavan.core.PreloadNativeAdsList;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.soltara.core.bmedia.app.BaseApplication;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads native ads ahead of the home screens into PreloadNativeAdsList. One load runs per home
 * screen until reset; a failed load may be retried by the next preload.
 */
public final class AdHolder {
    private static final AdHolder INSTANCE = new AdHolder();

    private final AtomicBoolean requested = new AtomicBoolean(false);

    public static AdHolder getInstance() {
        return INSTANCE;
    }

    public void preload() {
        Context context = BaseApplication.getAppContext();
        if (context == null || MyApplication.isAdFree() || !requested.compareAndSet(false, true)) {
            return;
        }
        new AdLoader.Builder(context, context.getString(R.string.q))
                .forNativeAd(ad -> PreloadNativeAdsList.getInstance().ads.add(ad))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        requested.set(false);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void reset() {
        requested.set(false);
    }
}
