/*
 * View binding for a dialog layout holding an ImageView and a SeekBar: inflate creates the layout,
 * and bind looks up both children and throws a NullPointerException naming the first one absent.
 */
package com.soltara.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.exoplayer.R;

public final class DialogVolumePlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView volumeIcon;

    @NonNull
    public final SeekBar volumeSeekBar;

    public DialogVolumePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView volumeIcon, @NonNull SeekBar volumeSeekBar) {
        this.rootLayout = rootView;
        this.volumeIcon = volumeIcon;
        this.volumeSeekBar = volumeSeekBar;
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
    public static DialogVolumePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVolumePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params; addView does the attaching, so the returned root
        // is the inflated view. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVolumePlayerBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, and reaching the return means both were found.
        missingId: {
            id = R.id.x;
            ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
            if (volumeIcon == null) {
                break missingId;
            }

            id = R.id.O;
            // This assignment fixes the type, so a view under this id that is not a SeekBar throws
            // ClassCastException rather than the missing-view error.
            SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (volumeSeekBar == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups, so a root of another type fails with
            // ClassCastException, not the missing-id message.
            return new DialogVolumePlayerBinding((ConstraintLayout) rootView, volumeIcon,
                    volumeSeekBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
