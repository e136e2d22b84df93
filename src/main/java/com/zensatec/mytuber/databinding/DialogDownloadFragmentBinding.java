/*
 * Binds the download dialog's layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind, which finds each required child by id, wraps three included
 * sub-layouts in their own binding classes, and passes everything to the constructor. The lookups
 * run in a fixed order inside a labeled block; the first one that returns null breaks out with id
 * still holding that child's id, and the code after the block reports it. Once built, every field
 * is final and non-null, so callers read views without checks.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogDownloadFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so a root of
     * another type throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Binding for an included item layout, made by passing the found child view to that class's
     * own bind instead of holding the raw view.
     */
    @NonNull
    public final ItemLiveVideoBinding liveVideoBinding;

    @NonNull
    public final ItemWatchInDownloadDialogBinding watchVideoBinding;

    @NonNull
    public final ItemWatchWithPreviewBinding watchWithPreviewBinding;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView qualityList;

    @NonNull
    public final BTextView contentText;

    @NonNull
    public final BTextView titleText;

    @NonNull
    public final View cancelView;

    /**
     * Only stores views that bind has already resolved, with no lookup or null check of its own;
     * parameter names differ from field names, so constraintLayout2 ends up in optionsLayout and
     * viewCancel in cancelView.
     */
    public DialogDownloadFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemLiveVideoBinding btnLiveVideo,
            @NonNull ItemWatchInDownloadDialogBinding btnWatchVideo,
            @NonNull ItemWatchWithPreviewBinding btnWatchWithPreview,
            @NonNull LinearLayout constraintLayout2, @NonNull Guideline guideLine,
            @NonNull ImageView ivAvatarLive, @NonNull ImageView ivClose,
            @NonNull LinearLayout llContent, @NonNull RecyclerView rvQuality,
            @NonNull BTextView tvContent, @NonNull BTextView tvTitle, @NonNull View viewCancel) {
        this.rootView = rootView;
        this.liveVideoBinding = btnLiveVideo;
        this.watchVideoBinding = btnWatchVideo;
        this.watchWithPreviewBinding = btnWatchWithPreview;
        this.optionsLayout = constraintLayout2;
        this.guideline = guideLine;
        this.avatarImage = ivAvatarLive;
        this.closeImage = ivClose;
        this.contentLayout = llContent;
        this.qualityList = rvQuality;
        this.contentText = tvContent;
        this.titleText = tvTitle;
        this.cancelView = viewCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the root is inflated detached and the inflater has no
     * container from which to build the root's layout params.
     */
    @NonNull
    public static DialogDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build matching layout params for the
        // root; attachToRoot is always false here, and attaching is done separately by addView, so
        // passing true for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.O, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so when a break leaves this block, id names
        // exactly the view that was not found; for example, if the three included items resolve
        // but the options layout does not, id still holds R.id.X0 at the break.
        missingId: {
            id = R.id.p0;
            // findChildViewById searches the views under the root, not the root itself, and
            // returns null instead of throwing when nothing matches.
            View liveVideo = ViewBindings.findChildViewById(rootView, id);
            if (liveVideo == null) {
                break missingId;
            }
            ItemLiveVideoBinding binding_liveVideo = ItemLiveVideoBinding.bind(liveVideo);

            id = R.id.K0;
            View watchVideo = ViewBindings.findChildViewById(rootView, id);
            if (watchVideo == null) {
                break missingId;
            }
            ItemWatchInDownloadDialogBinding binding_watchVideo = ItemWatchInDownloadDialogBinding.bind(watchVideo);

            id = R.id.L0;
            View watchWithPreview = ViewBindings.findChildViewById(rootView, id);
            if (watchWithPreview == null) {
                break missingId;
            }
            ItemWatchWithPreviewBinding binding_watchWithPreview = ItemWatchWithPreviewBinding.bind(watchWithPreview);

            id = R.id.X0;
            LinearLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.X1;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.g3;
            ImageView ivAvatarLive = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarLive == null) {
                break missingId;
            }

            id = R.id.r3;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.C5;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.L7;
            RecyclerView rvQuality = ViewBindings.findChildViewById(rootView, id);
            if (rvQuality == null) {
                break missingId;
            }

            id = R.id.E9;
            BTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.Nb;
            BTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.xc;
            View viewCancel = ViewBindings.findChildViewById(rootView, id);
            if (viewCancel == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, which is what lets all the
            // constructor arguments be non-null.
            return new DialogDownloadFragmentBinding((ConstraintLayout) rootView, binding_liveVideo,
                binding_watchVideo, binding_watchWithPreview, constraintLayout2, guideLine, ivAvatarLive,
                ivClose, llContent, rvQuality, tvContent, tvTitle, viewCancel);
        }
        // Converts the id left by the failed lookup into its resource name, so the message names
        // the absent view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
