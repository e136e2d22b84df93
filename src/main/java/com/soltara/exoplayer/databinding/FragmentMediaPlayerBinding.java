/*
 * View binding for the player screen: inflate creates the layout with a LayoutInflater, and bind
 * resolves 34 required descendants by id and stores them in final fields along with the root.
 * Every lookup is mandatory, and the first absent view stops binding with a NullPointerException
 * that names its resource. bottomControls is not looked up but is the root itself, so it and
 * rootLayout refer to the same ConstraintLayout. Callers either inflate a new view or bind one
 * already inflated, then reach the widgets through the fields.
 */
package com.soltara.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.exoplayer.R;
import com.soltara.exoplayer.surface.ExpandableSurfaceView;

public final class FragmentMediaPlayerBinding implements ViewBinding {
    /**
     * The inflated root, filled from the constructor's rootView parameter; getRoot and
     * getRootLayout both return it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Every field is final and set once by the constructor, so a binding's references never
     * change; re-binding needs a new instance.
     */
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final FrameLayout coverFrame;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final ImageView playFrame;

    @NonNull
    public final FrameLayout rewindFrame;

    @NonNull
    public final ImageView rewindImage;

    @NonNull
    public final ImageView previousImage;

    @NonNull
    public final ImageView previousFrame;

    @NonNull
    public final FrameLayout lockFrame;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final ImageView unlockImage;

    @NonNull
    public final FrameLayout speedFrame;

    @NonNull
    public final ImageView speedImage;

    @NonNull
    public final RelativeLayout controlsPanel;

    @NonNull
    public final AppCompatSeekBar progressSeekBar;

    /**
     * A ConstraintLayout Group is a helper view whose visibility applies to the views it
     * references; it does not hold them as children.
     */
    @NonNull
    public final Group overlayGroup;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView fullscreenImage;

    @NonNull
    public final ImageView rotateImage;

    @NonNull
    public final ImageView subtitleImage;

    @NonNull
    public final ImageView audioImage;

    @NonNull
    public final ImageView castImage;

    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final LinearLayout timePanel;

    @NonNull
    public final LinearLayout volumePanel;

    /**
     * Holds the same object as rootLayout, because bind assigns the root to it instead of looking
     * up a child.
     */
    @NonNull
    public final ConstraintLayout bottomControls;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final AppCompatSeekBar volumeSeekBar;

    @NonNull
    public final ExpandableSurfaceView surfaceView;

    @NonNull
    public final ConstraintLayout errorPanel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final TextView speedText;

    /**
     * Only assigns the fields; it does no lookup or null check, so calling it directly skips the
     * checks bind makes.
     */
    public FragmentMediaPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage, @NonNull FrameLayout coverFrame, @NonNull ImageView playImage, @NonNull ImageView playFrame, @NonNull FrameLayout rewindFrame, @NonNull ImageView rewindImage, @NonNull ImageView previousImage, @NonNull ImageView previousFrame, @NonNull FrameLayout lockFrame, @NonNull ImageView lockImage, @NonNull ImageView unlockImage, @NonNull FrameLayout speedFrame, @NonNull ImageView speedImage, @NonNull RelativeLayout controlsPanel, @NonNull AppCompatSeekBar progressSeekBar, @NonNull Group overlayGroup, @NonNull ImageView closeImage, @NonNull ImageView fullscreenImage, @NonNull ImageView rotateImage, @NonNull ImageView subtitleImage, @NonNull ImageView audioImage, @NonNull ImageView castImage, @NonNull ConstraintLayout topPanel, @NonNull LinearLayout bottomPanel, @NonNull LinearLayout timePanel, @NonNull LinearLayout volumePanel, @NonNull ConstraintLayout bottomControls, @NonNull ProgressBar loadingBar, @NonNull AppCompatSeekBar volumeSeekBar, @NonNull ExpandableSurfaceView surfaceView, @NonNull ConstraintLayout errorPanel, @NonNull TextView titleText, @NonNull TextView durationText, @NonNull TextView positionText, @NonNull TextView speedText) {
        this.rootLayout = rootView;
        this.coverImage = coverImage;
        this.coverFrame = coverFrame;
        this.playImage = playImage;
        this.playFrame = playFrame;
        this.rewindFrame = rewindFrame;
        this.rewindImage = rewindImage;
        this.previousImage = previousImage;
        this.previousFrame = previousFrame;
        this.lockFrame = lockFrame;
        this.lockImage = lockImage;
        this.unlockImage = unlockImage;
        this.speedFrame = speedFrame;
        this.speedImage = speedImage;
        this.controlsPanel = controlsPanel;
        this.progressSeekBar = progressSeekBar;
        this.overlayGroup = overlayGroup;
        this.closeImage = closeImage;
        this.fullscreenImage = fullscreenImage;
        this.rotateImage = rotateImage;
        this.subtitleImage = subtitleImage;
        this.audioImage = audioImage;
        this.castImage = castImage;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.timePanel = timePanel;
        this.volumePanel = volumePanel;
        this.bottomControls = bottomControls;
        this.loadingBar = loadingBar;
        this.volumeSeekBar = volumeSeekBar;
        this.surfaceView = surfaceView;
        this.errorPanel = errorPanel;
        this.titleText = titleText;
        this.durationText = durationText;
        this.positionText = positionText;
        this.speedText = speedText;
    }

    /**
     * Same object as getRoot but typed as ConstraintLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ViewBinding root, the same ConstraintLayout held in rootLayout and
        // bottomControls.
        return rootLayout;
    }

    @NonNull
    public static FragmentMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no layout params until
        // it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build the root's layout params from its
        // layout_ attributes; with attach false the call returns the new view, not parent.
        View root = inflater.inflate(R.layout.c, parent, false);
        // When true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMediaPlayerBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        // A break out of this labeled block skips the return and lands on the throw below.
        missingId: {
            // Lookups run in field order from coverImage to speedText; the first null stops
            // binding, so the views after it are not searched.
            id = R.id.a;
            // findChildViewById returns null when the root is not a ViewGroup and searches each
            // child's subtree in order, never the root itself; with duplicate ids the earlier
            // child wins.
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.b;
            FrameLayout coverFrame = ViewBindings.findChildViewById(rootView, id);
            if (coverFrame == null) {
                break missingId;
            }

            id = R.id.c;
            ImageView playImage = ViewBindings.findChildViewById(rootView, id);
            if (playImage == null) {
                break missingId;
            }

            id = R.id.d;
            // The result is cast to the local's declared type here, so a widget of the wrong type
            // fails with ClassCastException, not through the missing-view path.
            ImageView playFrame = ViewBindings.findChildViewById(rootView, id);
            if (playFrame == null) {
                break missingId;
            }

            id = R.id.e;
            FrameLayout rewindFrame = ViewBindings.findChildViewById(rootView, id);
            if (rewindFrame == null) {
                break missingId;
            }

            id = R.id.f;
            ImageView rewindImage = ViewBindings.findChildViewById(rootView, id);
            if (rewindImage == null) {
                break missingId;
            }

            id = R.id.g;
            ImageView previousImage = ViewBindings.findChildViewById(rootView, id);
            if (previousImage == null) {
                break missingId;
            }

            id = R.id.h;
            ImageView previousFrame = ViewBindings.findChildViewById(rootView, id);
            if (previousFrame == null) {
                break missingId;
            }

            id = R.id.i;
            FrameLayout lockFrame = ViewBindings.findChildViewById(rootView, id);
            if (lockFrame == null) {
                break missingId;
            }

            id = R.id.j;
            ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
            if (lockImage == null) {
                break missingId;
            }

            id = R.id.k;
            ImageView unlockImage = ViewBindings.findChildViewById(rootView, id);
            if (unlockImage == null) {
                break missingId;
            }

            id = R.id.l;
            FrameLayout speedFrame = ViewBindings.findChildViewById(rootView, id);
            if (speedFrame == null) {
                break missingId;
            }

            id = R.id.m;
            ImageView speedImage = ViewBindings.findChildViewById(rootView, id);
            if (speedImage == null) {
                break missingId;
            }

            id = R.id.n;
            RelativeLayout controlsPanel = ViewBindings.findChildViewById(rootView, id);
            if (controlsPanel == null) {
                break missingId;
            }

            id = R.id.o;
            AppCompatSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (progressSeekBar == null) {
                break missingId;
            }

            id = R.id.p;
            // A Group is found like any other view because it is a child View of the
            // ConstraintLayout.
            Group overlayGroup = ViewBindings.findChildViewById(rootView, id);
            if (overlayGroup == null) {
                break missingId;
            }

            id = R.id.q;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.s;
            ImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenImage == null) {
                break missingId;
            }

            id = R.id.t;
            ImageView rotateImage = ViewBindings.findChildViewById(rootView, id);
            if (rotateImage == null) {
                break missingId;
            }

            id = R.id.u;
            ImageView subtitleImage = ViewBindings.findChildViewById(rootView, id);
            if (subtitleImage == null) {
                break missingId;
            }

            id = R.id.v;
            ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
            if (audioImage == null) {
                break missingId;
            }

            id = R.id.w;
            ImageView castImage = ViewBindings.findChildViewById(rootView, id);
            if (castImage == null) {
                break missingId;
            }

            id = R.id.y;
            // topPanel and errorPanel are looked up as ConstraintLayout descendants, separate from
            // the root ConstraintLayout.
            ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.A;
            // bottomPanel, timePanel and volumePanel share the LinearLayout type, so if their ids
            // were swapped the cast would still pass and bind the wrong panel.
            LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.B;
            LinearLayout timePanel = ViewBindings.findChildViewById(rootView, id);
            if (timePanel == null) {
                break missingId;
            }

            id = R.id.C;
            LinearLayout volumePanel = ViewBindings.findChildViewById(rootView, id);
            if (volumePanel == null) {
                break missingId;
            }

            // No lookup: the root itself is cast, so this step can't break to the throw, but it
            // throws ClassCastException if the root is not a ConstraintLayout, and only after the
            // 26 earlier lookups succeed.
            ConstraintLayout bottomControls = (ConstraintLayout) rootView;

            id = R.id.E;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.F;
            AppCompatSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (volumeSeekBar == null) {
                break missingId;
            }

            id = R.id.H;
            // ExpandableSurfaceView is not a framework widget, so the layout must declare that
            // class for this id or the cast fails.
            ExpandableSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.I;
            ConstraintLayout errorPanel = ViewBindings.findChildViewById(rootView, id);
            if (errorPanel == null) {
                break missingId;
            }

            id = R.id.J;
            // The four TextViews share one type, so the id paired with each name, not the type,
            // decides which text view each field gets.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.K;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.L;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.M;
            // The last lookup; reaching the return below means all 34 were found.
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }

            // rootView is cast again here for rootLayout. The arguments must follow the
            // constructor's parameter order: several neighbours share a type, so a swap would
            // still compile.
            return new FragmentMediaPlayerBinding((ConstraintLayout) rootView, coverImage, coverFrame,
                    playImage, playFrame, rewindFrame, rewindImage, previousImage, previousFrame,
                    lockFrame, lockImage, unlockImage, speedFrame, speedImage, controlsPanel,
                    progressSeekBar, overlayGroup, closeImage, fullscreenImage, rotateImage,
                    subtitleImage, audioImage, castImage, topPanel, bottomPanel, timePanel,
                    volumePanel, bottomControls, loadingBar, volumeSeekBar, surfaceView, errorPanel,
                    titleText, durationText, positionText, speedText);
        }
        // getResourceName turns the failing id into its package:type/entry name; it throws
        // Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException, so callers get this
        // exception rather than a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
