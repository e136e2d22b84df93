package com.dallavan.core.adv2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * A wrapper class for managing a Google Mobile Ads Banner Ad.
 *
 * <p>This class handles the creation, loading and display
 * of a standard banner advertisement using {@link AdView}.</p>
 */
public class BannerAd extends BaseAd {
    public final AdView adView;
    public final ViewGroup container;

    /**
     * Constructs a new BannerAd with the given builder.
     *
     * @param builder the builder containing configuration parameters
     */
    public BannerAd(Builder builder) {
        super(builder.context, builder.adUnitId, builder.callback);
        // container must be non-null because the adView is added to it right away. Building twice
        // with the same container adds two banners.
        this.container = builder.container;

        callback = builder.callback;

        adView = new AdView(context);
        // adSize must be set on the builder. It is applied here, once, before any load.
        adView.setAdSize(builder.adSize);
        adView.setAdUnitId(adUnitId);

        // Responsive: MATCH_PARENT (full width), WRAP_CONTENT (height based on actual ad)
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        adView.setLayoutParams(layoutParams);

        this.container.addView(this.adView);
        // Both views start hidden so an empty slot takes no space. Only a successful load, with
        // ads enabled, reveals them.
        this.container.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // On failure both views stay GONE.
                if (callback != null) {
                    callback.onAdFailedToLoad(BannerAd.this, error.getCode());
                }
            }
            // Called when the banner has loaded: reveal it unless ads are disabled.
            @Override
            public void onAdLoaded() {
                // The preference is read again here because ads may have been disabled between the
                // request and the load.
                if (isAdsDisabled(context)) {
                    return;
                }
                BannerAd.this.adView.setVisibility(View.VISIBLE);
                BannerAd.this.container.setVisibility(View.VISIBLE);
                if (callback != null) {
                    callback.onAdLoaded(BannerAd.this);
                }

            }
        });
    }

    /**
     * A builder class for constructing instances of {@link BannerAd}.
     */
    public static class Builder {
        public final Context context;
        public String adUnitId;
        public AdSize adSize;
        public ViewGroup container;
        public IAdCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder callback(IAdCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder adUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder adSize(AdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public Builder container(ViewGroup container) {
            this.container = container;
            return this;
        }

        public BannerAd build() {
            return new BannerAd(this);
        }

    }

    @Override
    public void doLoad() {
        // Checked here as well because doLoad can be called directly, without going through
        // requestLoad.
        if (isAdsDisabled(context)) {
            return;
        }

        AdRequest adRequest = createAdRequest();
        adView.loadAd(adRequest);
    }

    /**
     * Only the adView is toggled; the container's visibility is left as it is.
     */
    public void hide() {
        adView.setVisibility(View.GONE);
    }

    public boolean show() {
        // The container is not touched, so before the first load this shows nothing while the
        // container is still GONE.
        adView.setVisibility(View.VISIBLE);
        return true;
    }



    public static AdSize getAdaptiveSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixel width is converted to dp and truncated: 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


    /**
     * Returns a banner ad size for a width of 320 dp.
     * Pass it to AdView via {@link AdView#setAdSize(AdSize)}.
     *
     * @return the {@link AdSize} for a 320 dp width
     */
    public static AdSize getBannerSize(Context context) {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 320);
    }

}
