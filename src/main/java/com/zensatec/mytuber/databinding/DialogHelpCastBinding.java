/*
 * Binds the cast-help dialog layout, which has a single required child, a cancel text view, under
 * a FrameLayout root.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class DialogHelpCastBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView cancelText;

    public DialogHelpCastBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel) {
        this.rootView = rootView;
        this.cancelText = btnCancel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHelpCastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHelpCastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView, so the same bind path runs whether or not the root joins
        // the parent.
        View root = inflater.inflate(R.layout.R, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHelpCastBinding bind(@NonNull View rootView) {
        // With only one view to find there is no labeled block; a failed lookup throws at once and
        // names the id's resource.
        int id = R.id.I;
        TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The unchecked cast requires the layout root to be a FrameLayout; any other type raises
        // ClassCastException.
        return new DialogHelpCastBinding((FrameLayout) rootView, btnCancel);
    }
}
