/*
 * Binds the custom_tuber_player_ui layout, a FrameLayout root holding one Button with id
 * play_pause_button, exposed as playPauseButton. inflate creates the tree and optionally attaches
 * it. bind resolves the button, casts the root to FrameLayout and returns a binding whose two
 * fields are fixed once built.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class CustomTuberPlayerUiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button playPauseButton;

  public CustomTuberPlayerUiBinding(@NonNull FrameLayout rootView,
      @NonNull Button playPauseButton) {
    this.rootView = rootView;
    this.playPauseButton = playPauseButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTuberPlayerUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTuberPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only as a source of layout params, and passing false keeps
    // the inflater from attaching. The explicit addView below does the attaching instead, and bind
    // receives the same root either way.
    View root = inflater.inflate(R.layout.custom_tuber_player_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTuberPlayerUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.play_pause_button;
      Button playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      return new CustomTuberPlayerUiBinding((FrameLayout) rootView, playPauseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
