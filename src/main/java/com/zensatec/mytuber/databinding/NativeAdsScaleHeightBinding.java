/*
 * Wraps the view tree of the native_ads_scale_height layout and holds typed references to the ad's
 * headline, body, call-to-action button, icon, media view and their card containers, so callers
 * can fill a native ad without repeated lookups. Both inflate overloads inflate that layout and
 * then hand the root to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves each required child in a fixed order and stops at the first missing one, throwing with
 * that view's resource name, so an instance returned by bind has every field non-null. The root
 * must itself be a NativeAdView, and rootView and adView then hold that same object.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;

public final class NativeAdsScaleHeightBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final AppCompatButton adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final AppCompatImageView adIcon;

    @NonNull
    public final CardView adIconContainer;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final CardView adMediaContainer;

    /**
     * Not a separate child: bind casts the root itself into this field, so it is the same object
     * as rootView.
     */
    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final ConstraintLayout backgroundAds;

    @NonNull
    public final AppCompatImageView btnFakeClick;

    @NonNull
    public final LinearLayoutCompat llAdsBody;

    @NonNull
    public final TextView tvAd;

    /**
     * Assigns the views exactly as passed, with no null or consistency checks; only bind
     * guarantees that each one was actually found under the root.
     */
    public NativeAdsScaleHeightBinding(@NonNull NativeAdView rootView, @NonNull TextView adBody,
            @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
            @NonNull AppCompatImageView adIcon, @NonNull CardView adIconContainer,
            @NonNull MediaView adMedia, @NonNull CardView adMediaContainer,
            @NonNull NativeAdView adView, @NonNull ConstraintLayout backgroundAds,
            @NonNull AppCompatImageView btnFakeClick, @NonNull LinearLayoutCompat llAdsBody,
            @NonNull TextView tvAd) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adIconContainer = adIconContainer;
        this.adMedia = adMedia;
        this.adMediaContainer = adMediaContainer;
        this.adView = adView;
        this.backgroundAds = backgroundAds;
        this.btnFakeClick = btnFakeClick;
        this.llAdsBody = llAdsBody;
        this.tvAd = tvAd;
    }

    /**
     * Returns the root with its NativeAdView type, while getRoot returns the same object typed as
     * View to satisfy ViewBinding.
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

    /**
     * Inflates without a parent, so the root is neither attached nor given layout params from a
     * parent.
     */
    @NonNull
    public static NativeAdsScaleHeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the root is added here afterwards, so a
     * non-null parent still supplies layout params to the root; attachToParent true with a null
     * parent fails with NullPointerException at addView.
     */
    @NonNull
    public static NativeAdsScaleHeightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_ads_scale_height, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up eleven children in a fixed order, from ad_body to tv_ad, and returns only when all
     * are found; for example, with both ad_icon and tv_ad absent, the exception names ad_icon
     * because it is checked first.
     */
    @NonNull
    public static NativeAdsScaleHeightBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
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
            AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.ad_icon_container;
            CardView adIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (adIconContainer == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_media_container;
            CardView adMediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (adMediaContainer == null) {
                break missingId;
            }

            // The cast follows the container lookups, so a missing child is reported before a root
            // of the wrong type raises ClassCastException.
            NativeAdView adView = (NativeAdView) rootView;

            id = R.id.background_ads;
            ConstraintLayout backgroundAds = ViewBindings.findChildViewById(rootView, id);
            if (backgroundAds == null) {
                break missingId;
            }

            id = R.id.btn_fake_click;
            AppCompatImageView btnFakeClick = ViewBindings.findChildViewById(rootView, id);
            if (btnFakeClick == null) {
                break missingId;
            }

            id = R.id.ll_ads_body;
            LinearLayoutCompat llAdsBody = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBody == null) {
                break missingId;
            }

            id = R.id.tv_ad;
            TextView tvAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so all arguments are non-null; the root is
            // passed twice, as rootView and as adView.
            return new NativeAdsScaleHeightBinding((NativeAdView) rootView, adBody, adCallToAction,
                    adHeadline, adIcon, adIconContainer, adMedia, adMediaContainer, adView,
                    backgroundAds, btnFakeClick, llAdsBody, tvAd);
        }
        // Turns the numeric id left by the last lookup into its full resource name, which is
        // appended to the message so the missing view can be traced to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
