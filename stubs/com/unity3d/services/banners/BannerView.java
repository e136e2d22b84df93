// Stand-in for the Unity Ads SDK (com.unity3d.ads / com.unity3d.services.banners), which no registry serves
// (README, Stand-ins): only the members the app calls; initialization completes, every load answers "no fill"
// through the failure callback and nothing is shown.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class BannerView extends FrameLayout {
    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for placement " + placementId));
        });
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);
    }
}
