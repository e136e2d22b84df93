/*
 * View binding for a dialog layout: inflate builds the layout, and bind resolves its two required
 * children into final fields, throwing if one is absent. The root must be a ConstraintLayout and
 * is stored as both rootLayout and containerLayout.
 */
package com.soltara.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.exoplayer.R;

public final class DialogFragmentPlaySpeedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final RecyclerView speedList;

    @NonNull
    public final TextView speedLabel;

    public DialogFragmentPlaySpeedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView speedList, @NonNull TextView speedLabel) {
        this.rootLayout = rootView;
        this.containerLayout = containerLayout;
        this.speedList = speedList;
        this.speedLabel = speedLabel;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogFragmentPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentPlaySpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout params while the call still returns the
        // inflated view; addView then attaches it. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentPlaySpeedBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out to the throw while id still holds the id that
        // failed, so the message names the first missing view.
        missingId: {
            // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.G;
            // findChildViewById searches the root's children and their subtrees, never the root
            // itself; the assignment casts the result, so a view of another type throws
            // ClassCastException.
            RecyclerView speedList = ViewBindings.findChildViewById(rootView, id);
            if (speedList == null) {
                break missingId;
            }

            id = R.id.N;
            TextView speedLabel = ViewBindings.findChildViewById(rootView, id);
            if (speedLabel == null) {
                break missingId;
            }

            return new DialogFragmentPlaySpeedBinding((ConstraintLayout) rootView, containerLayout,
                    speedList, speedLabel);
        }
        // getResourceName gives the full package:type/entry name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
