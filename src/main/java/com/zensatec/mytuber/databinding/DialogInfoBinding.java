/*
 * Binds the info dialog layout. bind resolves a menu container and ten text views under the root,
 * three of them expandable, then passes them with the root to the constructor. The root fills two
 * fields, rootView and containerLayout, because the container is taken by casting the root instead
 * of by a lookup. The first absent view breaks out of the labeled block, and its resource name
 * goes into the thrown exception.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.KExpandableTextView;

public final class DialogInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind gets it by casting the root, not by searching for a child.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final BTextView dateText;

    @NonNull
    public final BTextView durationText;

    @NonNull
    public final BTextView formatText;

    /**
     * The name field and both path fields use the expandable text view type instead of BTextView;
     * if a view's type in the layout changes, its field type here must change too, or the generic
     * lookup in bind fails at the assignment with ClassCastException.
     */
    @NonNull
    public final KExpandableTextView nameText;

    @NonNull
    public final BTextView okText;

    @NonNull
    public final KExpandableTextView originalPathText;

    @NonNull
    public final KExpandableTextView pathText;

    @NonNull
    public final BTextView qualityText;

    @NonNull
    public final BTextView sizeText;

    @NonNull
    public final BTextView titleText;

    /**
     * Stores its arguments as given; when called from bind, rootView and layoutContainer are the
     * same ConstraintLayout.
     */
    public DialogInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutContainer, @NonNull LinearLayout menuContent,
            @NonNull BTextView tvDate, @NonNull BTextView tvDuration, @NonNull BTextView tvFormat,
            @NonNull KExpandableTextView tvName, @NonNull BTextView tvOk,
            @NonNull KExpandableTextView tvOriginalPath, @NonNull KExpandableTextView tvPath,
            @NonNull BTextView tvQuality, @NonNull BTextView tvSize, @NonNull BTextView tvTitle) {
        this.rootView = rootView;
        this.containerLayout = layoutContainer;
        this.menuLayout = menuContent;
        this.dateText = tvDate;
        this.durationText = tvDuration;
        this.formatText = tvFormat;
        this.nameText = tvName;
        this.okText = tvOk;
        this.originalPathText = tvOriginalPath;
        this.pathText = tvPath;
        this.qualityText = tvQuality;
        this.sizeText = tvSize;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only guides the root's layout params; adding to it is done by
        // addView when attachToParent is true, so that case requires a non-null parent.
        View root = inflater.inflate(R.layout.T, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing view could be reported.
            ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

            // Every lookup assigns id first, so a break leaves the last searched id in place; if
            // the date view is found but the duration view is not, id is R.id.Y9 when control
            // reaches the throw.
            id = R.id.d6;
            LinearLayout menuContent = ViewBindings.findChildViewById(rootView, id);
            if (menuContent == null) {
                break missingId;
            }

            id = R.id.L9;
            BTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.Y9;
            BTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.ja;
            BTextView tvFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvFormat == null) {
                break missingId;
            }

            id = R.id.Ca;
            KExpandableTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.Va;
            BTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.Xa;
            KExpandableTextView tvOriginalPath = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPath == null) {
                break missingId;
            }

            id = R.id.ab;
            KExpandableTextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            id = R.id.mb;
            BTextView tvQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvQuality == null) {
                break missingId;
            }

            id = R.id.zb;
            BTextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.Nb;
            BTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogInfoBinding((ConstraintLayout) rootView, layoutContainer, menuContent,
                tvDate, tvDuration, tvFormat, tvName, tvOk, tvOriginalPath, tvPath, tvQuality,
                tvSize, tvTitle);
        }
        // Turns the remaining id into a resource name so the message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
