/*
 * Binds the views of a video playback layout, which has a cover group with a play icon, a surface
 * view, a buffering spinner and two "unavailable" text views, to typed final fields. inflate
 * builds the tree from the layout resource and passes its root to bind. bind checks each required
 * child in order and throws on the first one that is missing, so an instance only exists when
 * every field is non-null. viewContainer is the root itself rather than a separate child.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;
import com.soltara.exoplayer.surface.ExpandableSurfaceView;

public final class FragmentTuberVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout groupTuberCover;

  @NonNull
  public final ImageView iconPlayTuberCover;

  @NonNull
  public final ImageView iconVideoNotAvailable;

  @NonNull
  public final ProgressBar progressBuffering;

  @NonNull
  public final ImageView tuberCover;

  @NonNull
  public final ExpandableSurfaceView tuberSurfaceView;

  @NonNull
  public final TextView tvVideoNotAvailable;

  @NonNull
  public final TextView tvVideoUnavailable;

  @NonNull
  public final RelativeLayout viewContainer;

  @NonNull
  public final LinearLayout viewVideoUnvailable;

  /**
   * Stores the arguments without checking them. bind calls this only after all lookups have
   * succeeded.
   */
  public FragmentTuberVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout groupTuberCover, @NonNull ImageView iconPlayTuberCover,
      @NonNull ImageView iconVideoNotAvailable, @NonNull ProgressBar progressBuffering,
      @NonNull ImageView tuberCover, @NonNull ExpandableSurfaceView tuberSurfaceView,
      @NonNull TextView tvVideoNotAvailable, @NonNull TextView tvVideoUnavailable,
      @NonNull RelativeLayout viewContainer, @NonNull LinearLayout viewVideoUnvailable) {
    this.rootView = rootView;
    this.groupTuberCover = groupTuberCover;
    this.iconPlayTuberCover = iconPlayTuberCover;
    this.iconVideoNotAvailable = iconVideoNotAvailable;
    this.progressBuffering = progressBuffering;
    this.tuberCover = tuberCover;
    this.tuberSurfaceView = tuberSurfaceView;
    this.tvVideoNotAvailable = tvVideoNotAvailable;
    this.tvVideoUnavailable = tvVideoUnavailable;
    this.viewContainer = viewContainer;
    this.viewVideoUnvailable = viewVideoUnvailable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTuberVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTuberVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false gives back the layout root, which bind needs. When attachToParent is
    // true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTuberVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the exception while id still
    // names that lookup.
    missingId: {
      id = R.id.W1;
      // If this first lookup returns null, id remains R.id.W1 and the exception reports that
      // resource name.
      ConstraintLayout tuberCoverGroup = ViewBindings.findChildViewById(rootView, id);
      if (tuberCoverGroup == null) {
        break missingId;
      }

      id = R.id.v2;
      ImageView tuberPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (tuberPlayIcon == null) {
        break missingId;
      }

      id = R.id.x2;
      ImageView videoUnavailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoUnavailableIcon == null) {
        break missingId;
      }

      id = R.id.e7;
      ProgressBar progressBuffering = ViewBindings.findChildViewById(rootView, id);
      if (progressBuffering == null) {
        break missingId;
      }

      id = R.id.V8;
      ImageView tuberTumb = ViewBindings.findChildViewById(rootView, id);
      if (tuberTumb == null) {
        break missingId;
      }

      id = R.id.W8;
      ExpandableSurfaceView tuberSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (tuberSurfaceView == null) {
        break missingId;
      }

      id = R.id.ac;
      TextView tvVideoNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNotAvailable == null) {
        break missingId;
      }

      id = R.id.bc;
      TextView tvVideoUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoUnavailable == null) {
        break missingId;
      }

      // The root is not looked up; it is cast directly, so viewContainer and rootView refer to the
      // same object. If the root is not a RelativeLayout, this throws ClassCastException before
      // the final lookup runs.
      RelativeLayout tuberLayoutSurface = (RelativeLayout) rootView;

      id = R.id.Qc;
      LinearLayout videoUnavailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoUnavailableLayout == null) {
        break missingId;
      }

      // The constructor's parameter order decides the mapping: tuberPlayIcon becomes
      // iconPlayTuberCover, videoUnavailableIcon becomes iconVideoNotAvailable, and tuberTumb
      // becomes tuberCover.
      return new FragmentTuberVideoBinding((RelativeLayout) rootView, tuberCoverGroup,
          tuberPlayIcon, videoUnavailableIcon, progressBuffering, tuberTumb, tuberSurfaceView,
          tvVideoNotAvailable, tvVideoUnavailable, tuberLayoutSurface, videoUnavailableLayout);
    }
    // Only reached after a break, and it turns the failed numeric id into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }
}
