package com.dallavan.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads one native ad and shows it in the container, inflated from adLayoutId (a NativeAdView).
 */
public class AdmobNativeHelper {
    public interface OnNativeAdListener {
        void onNativeAdLoaded();

        void onNativeAdError(int errorCode);
    }

    public final Context context;
    public final String adUnitId;
    public final int adLayoutId;
    public final FrameLayout container;
    public OnNativeAdListener listener;
    private NativeAd nativeAd;

    public AdmobNativeHelper(Builder builder) {
        context = builder.context;
        adUnitId = builder.adUnitId;
        adLayoutId = builder.adLayoutId;
        container = builder.container;
    }

    public void setOnNativeAdListener(OnNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(this::showAd)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (listener != null) {
                            listener.onNativeAdError(error.getCode());
                        }
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void showAd(NativeAd ad) {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(adLayoutId, container, false);
        BUtils.populateNativeAdView(ad, adView, true, true);
        container.removeAllViews();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = ad;
        container.addView(adView);
        if (listener != null) {
            listener.onNativeAdLoaded();
        }
    }

    public static class Builder {
        public final Context context;
        public String adUnitId;
        public int adLayoutId;
        public FrameLayout container;

        public Builder(Context context) {
            this.context = context;
        }

        public AdmobNativeHelper build() {
            return new AdmobNativeHelper(this);
        }
    }
}
