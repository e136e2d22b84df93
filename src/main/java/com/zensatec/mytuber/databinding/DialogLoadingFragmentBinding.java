/*
 * Binds the loading dialog layout, which combines an animation view, a shimmer container, an ads
 * area with an included ads sub-layout, and text views for title, error title, count, cancel and
 * close. inflate builds the tree and passes its root to bind. bind resolves each child by id in a
 * fixed order and wraps the included section in its own binding. It constructs the object only
 * when all nine children are present; otherwise it throws, naming the first one that is absent.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.mytuber.R;

public final class DialogLoadingFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Binding for the included ads section; the adsLayout field below is a separate FrameLayout
     * found by its own id.
     */
    @NonNull
    public final LayoutNativeAdsLoadingDialogBinding adsBinding;

    @NonNull
    public final FrameLayout adsLayout;

    /**
     * Animation view from the Lottie library; this binding only exposes it and does not start or
     * configure it.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * Shimmer-effect container, held as found; the binding starts no effect on it.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView errorTitleText;

    /**
     * Assigns each argument to its field unchanged, with renames such as inclAds to adsBinding,
     * llAds to adsLayout and tvTitleError to errorTitleText.
     */
    public DialogLoadingFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutNativeAdsLoadingDialogBinding inclAds,
            @NonNull FrameLayout llAds, @NonNull LottieAnimationView lottieLoading,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvCancel,
            @NonNull TextView tvClose, @NonNull TextView tvCount, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleError) {
        this.rootView = rootView;
        this.adsBinding = inclAds;
        this.adsLayout = llAds;
        this.loadingAnimation = lottieLoading;
        this.shimmerLayout = shimmerLayout;
        this.cancelText = tvCancel;
        this.closeText = tvClose;
        this.countText = tvCount;
        this.titleText = tvTitle;
        this.errorTitleText = tvTitleError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by addView only when attachToParent is true, which
        // requires a non-null parent; the overload with no parent never attaches.
        View root = inflater.inflate(R.layout.U, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The included ads view is resolved first; if it is found but, for example, the count text
        // is not, id holds R.id.J9 at the break and the exception names that resource.
        missingId: {
            id = R.id.M2;
            View inclAds = ViewBindings.findChildViewById(rootView, id);
            if (inclAds == null) {
                break missingId;
            }
            LayoutNativeAdsLoadingDialogBinding binding_inclAds = LayoutNativeAdsLoadingDialogBinding.bind(inclAds);

            id = R.id.x5;
            FrameLayout llAds = ViewBindings.findChildViewById(rootView, id);
            if (llAds == null) {
                break missingId;
            }

            id = R.id.Y5;
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.d8;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.A9;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.C9;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.J9;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.Nb;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.Qb;
            TextView tvTitleError = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleError == null) {
                break missingId;
            }

            // All nine lookups succeeded at this point; the root is cast to RelativeLayout without
            // a check, so any other root type throws ClassCastException.
            return new DialogLoadingFragmentBinding((RelativeLayout) rootView, binding_inclAds,
                llAds, lottieLoading, shimmerLayout, tvCancel, tvClose, tvCount, tvTitle,
                tvTitleError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
