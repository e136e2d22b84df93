/*
 * Binds the native_ads_small2_shimmer layout, whose FrameLayout root holds a shimmer layout and an
 * included small native ad, and nests a NativeAdsSmall2Binding for the included ad. bind finds the
 * included view, delegates its children to NativeAdsSmall2Binding.bind, then finds the shimmer
 * layout, throwing on the first missing view. Both inflate overloads end in bind, and layoutAd is
 * the same FrameLayout as rootView.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.mytuber.R;

public final class NativeAdsSmall2ShimmerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Nested binding whose lookups are confined to the incl_ads subtree.
     */
    @NonNull
    public final NativeAdsSmall2Binding inclAds;

    @NonNull
    public final FrameLayout layoutAd;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public NativeAdsSmall2ShimmerBinding(@NonNull FrameLayout rootView,
            @NonNull NativeAdsSmall2Binding inclAds, @NonNull FrameLayout layoutAd,
            @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.inclAds = inclAds;
        this.layoutAd = layoutAd;
        this.shimmerLayout = shimmerLayout;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdsSmall2ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdsSmall2ShimmerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added manually when asked, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.native_ads_small2_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdsSmall2ShimmerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.incl_ads;
            // Only the included view's existence is checked here; its children are checked by the
            // nested bind.
            View inclAds = ViewBindings.findChildViewById(rootView, id);
            if (inclAds == null) {
                break missingId;
            }
            // Runs before the shimmer_layout lookup, so a missing view inside the ad is reported
            // first, and the included view must be a NativeAdView.
            NativeAdsSmall2Binding binding_inclAds = NativeAdsSmall2Binding.bind(inclAds);

            // Same object as rootView; a root of another type raises ClassCastException.
            FrameLayout layoutAd = (FrameLayout) rootView;

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            return new NativeAdsSmall2ShimmerBinding((FrameLayout) rootView, binding_inclAds,
                    layoutAd, shimmerLayout);
        }
        // Uses the id of the failed lookup in this method to build the message with its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
