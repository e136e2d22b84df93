/*
 * Holds typed references to the views of the native_ads_small2 layout: advertiser, headline, body,
 * call-to-action button, icon, star rating and the surrounding linear layouts, so callers can fill
 * a small native ad. Both inflate overloads inflate that layout without attaching and end in bind,
 * which can also be called on a root inflated elsewhere. bind checks nine children in a fixed
 * order and throws on the first missing one, so an instance returned by bind has all fields
 * non-null. The root must itself be a NativeAdView and serves as both rootView and adView.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;

public final class NativeAdsSmall2Binding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final AppCompatButton adCallToAction;

    @NonNull
    public final TextView adHeadline;

    /**
     * This layout has no media view, so the icon is the only image the binding exposes.
     */
    @NonNull
    public final ImageFilterView adIcon;

    @NonNull
    public final RatingBar adStars;

    /**
     * Same object as rootView, taken from the root by a cast in bind.
     */
    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout menuRate;

    @NonNull
    public final TextView tvAd;

    /**
     * Stores the arguments unchecked; callers going through bind get views that were all found.
     */
    public NativeAdsSmall2Binding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
            @NonNull TextView adBody, @NonNull AppCompatButton adCallToAction,
            @NonNull TextView adHeadline, @NonNull ImageFilterView adIcon,
            @NonNull RatingBar adStars, @NonNull NativeAdView adView,
            @NonNull LinearLayout llContent, @NonNull LinearLayout menuRate,
            @NonNull TextView tvAd) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adStars = adStars;
        this.adView = adView;
        this.llContent = llContent;
        this.menuRate = menuRate;
        this.tvAd = tvAd;
    }

    /**
     * Typed view of the root; getRoot below returns the same object as a plain View.
     */
    @NonNull
    public NativeAdView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdsSmall2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false the returned root is detached and the caller must add it; when
     * true, parent must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static NativeAdsSmall2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_ads_small2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run from ad_advertiser to tv_ad; for example, if ad_stars and menu_rate are both
     * missing, the message names ad_stars, the earlier check.
     */
    @NonNull
    public static NativeAdsSmall2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ad_advertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_icon;
            ImageFilterView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            // Casting after ad_stars means missing children are reported before a wrong root type
            // raises ClassCastException.
            NativeAdView adView = (NativeAdView) rootView;

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.menu_rate;
            LinearLayout menuRate = ViewBindings.findChildViewById(rootView, id);
            if (menuRate == null) {
                break missingId;
            }

            id = R.id.tv_ad;
            TextView tvAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }

            // The root appears twice in the call, once as rootView and once as adView.
            return new NativeAdsSmall2Binding((NativeAdView) rootView, adAdvertiser, adBody,
                    adCallToAction, adHeadline, adIcon, adStars, adView, llContent, menuRate, tvAd);
        }
        // Converts the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
