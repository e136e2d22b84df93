/*
 * Binds the hide-video confirmation layout. inflate builds it, and bind resolves four text views
 * (cancel, confirm, content, title) under a RelativeLayout root, failing with the resource name of
 * the first one that is absent.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogHideVideoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final BTextView cancelText;

    @NonNull
    public final BTextView confirmText;

    @NonNull
    public final BTextView contentText;

    @NonNull
    public final BTextView titleText;

    /**
     * Only assigns the four text views and the root; the non-null guarantee comes from bind, which
     * checks every lookup before calling this.
     */
    public DialogHideVideoBinding(@NonNull RelativeLayout rootView, @NonNull BTextView tvCancel,
            @NonNull BTextView tvConfirm, @NonNull BTextView tvContent, @NonNull BTextView tvTitle) {
        this.rootView = rootView;
        this.cancelText = tvCancel;
        this.confirmText = tvConfirm;
        this.contentText = tvContent;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHideVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHideVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false; attaching is done separately with addView when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.S, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHideVideoBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in the order cancel, confirm, content, title; when, say, confirm is
        // absent, the break leaves id at R.id.D9, so the exception below names that id even if
        // content and title are absent too.
        missingId: {
            id = R.id.A9;
            BTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.D9;
            BTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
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

            // The root is cast to RelativeLayout without a check, so a different root type throws
            // ClassCastException instead of the missing-view error.
            return new DialogHideVideoBinding((RelativeLayout) rootView, tvCancel, tvConfirm,
                tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
