/*
 * Binds the playback-speed dialog layout. inflate creates the view tree and passes its root to
 * bind, which resolves an included ads sub-layout, a list and a title by id and hands them to the
 * constructor. The lookups stop at the first absent view, and its resource name goes into the
 * thrown exception.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogFragmentPlaySpeedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Wrapper binding for the included ads section, built from the child view found under the
     * root.
     */
    @NonNull
    public final NativeAdsInDialogShimmerBinding nativeAdsBinding;

    @NonNull
    public final RecyclerView speedList;

    @NonNull
    public final BTextView titleText;

    public DialogFragmentPlaySpeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull NativeAdsInDialogShimmerBinding nativeAds,
            @NonNull RecyclerView rvPlayspeed, @NonNull BTextView tvTitle) {
        this.rootView = rootView;
        this.nativeAdsBinding = nativeAds;
        this.speedList = rvPlayspeed;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when a parent is given, then added by addView only
        // if attachToParent is true; that path requires a non-null parent.
        View root = inflater.inflate(R.layout.P, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentPlaySpeedBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so if the speed list is absent the break leaves id at
        // R.id.J7 and the message below names that resource; the ads view is checked first, so its
        // absence is reported even when the others are absent too.
        missingId: {
            id = R.id.z6;
            View nativeAds = ViewBindings.findChildViewById(rootView, id);
            if (nativeAds == null) {
                break missingId;
            }
            NativeAdsInDialogShimmerBinding binding_nativeAds = NativeAdsInDialogShimmerBinding.bind(nativeAds);

            id = R.id.J7;
            RecyclerView rvPlayspeed = ViewBindings.findChildViewById(rootView, id);
            if (rvPlayspeed == null) {
                break missingId;
            }

            id = R.id.Nb;
            BTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogFragmentPlaySpeedBinding((ConstraintLayout) rootView, binding_nativeAds,
                rvPlayspeed, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
