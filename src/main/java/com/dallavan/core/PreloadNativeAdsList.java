package com.dallavan.core;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ads loaded ahead of the screens that show them.
 */
public class PreloadNativeAdsList {
    private static final PreloadNativeAdsList INSTANCE = new PreloadNativeAdsList();

    public final List<NativeAd> ads = new ArrayList<>();

    public static PreloadNativeAdsList getInstance() {
        return INSTANCE;
    }

    /**
     * Destroys and drops every preloaded ad.
     */
    public synchronized void clear() {
        for (NativeAd ad : ads) {
            ad.destroy();
        }
        ads.clear();
    }
}
