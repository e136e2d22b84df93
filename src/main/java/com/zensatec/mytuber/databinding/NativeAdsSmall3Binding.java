/*
 * Holds typed references to the views of the native_ads_small3 layout: advertiser, headline, body,
 * call-to-action button, icon, media view, star rating and the enclosing layouts, ready for
 * filling a native ad. The two inflate overloads inflate that layout without attaching and hand
 * the root to bind, which can also bind a root inflated elsewhere. bind checks ten children in a
 * fixed order and throws on the first one missing, so a returned instance has every field
 * non-null. The root must be a NativeAdView, and rootView and adView then hold that one object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;

public final class NativeAdsSmall3Binding implements ViewBinding {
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

    @NonNull
    public final ImageFilterView adIcon;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final RatingBar adStars;

    /**
     * Filled with the root itself, not with a looked-up child.
     */
    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final ConstraintLayout groupAds;

    @NonNull
    public final LinearLayout menuRate;

    @NonNull
    public final TextView tvAds;

    /**
     * No checks are made here; views reach this constructor non-null only when it is called from
     * bind.
     */
    public NativeAdsSmall3Binding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
            @NonNull TextView adBody, @NonNull AppCompatButton adCallToAction,
            @NonNull TextView adHeadline, @NonNull ImageFilterView adIcon,
            @NonNull MediaView adMedia, @NonNull RatingBar adStars, @NonNull NativeAdView adView,
            @NonNull ConstraintLayout groupAds, @NonNull LinearLayout menuRate,
            @NonNull TextView tvAds) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adStars = adStars;
        this.adView = adView;
        this.groupAds = groupAds;
        this.menuRate = menuRate;
        this.tvAds = tvAds;
    }

    /**
     * Same object as getRoot, typed as NativeAdView instead of View.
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
     * No parent, so the root is returned detached and without parent layout params.
     */
    @NonNull
    public static NativeAdsSmall3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, lets the inflater build layout params, but attaching is done here by
     * addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static NativeAdsSmall3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_ads_small3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order runs from ad_advertiser to tv_ads; for example, with ad_media and group_ads
     * both absent, the exception names ad_media, which is checked first.
     */
    @NonNull
    public static NativeAdsSmall3Binding bind(@NonNull View rootView) {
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

            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            // Cast placed after the child checks, so a missing child is reported before a wrong
            // root type raises ClassCastException.
            NativeAdView adView = (NativeAdView) rootView;

            id = R.id.group_ads;
            ConstraintLayout groupAds = ViewBindings.findChildViewById(rootView, id);
            if (groupAds == null) {
                break missingId;
            }

            id = R.id.menu_rate;
            LinearLayout menuRate = ViewBindings.findChildViewById(rootView, id);
            if (menuRate == null) {
                break missingId;
            }

            id = R.id.tv_ads;
            TextView tvAds = ViewBindings.findChildViewById(rootView, id);
            if (tvAds == null) {
                break missingId;
            }

            // All ten lookups succeeded here; the root is passed as both rootView and adView.
            return new NativeAdsSmall3Binding((NativeAdView) rootView, adAdvertiser, adBody,
                    adCallToAction, adHeadline, adIcon, adMedia, adStars, adView, groupAds,
                    menuRate, tvAds);
        }
        // Maps the id of the failed lookup to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
