/*
 * Captures a PlaylistBottomSheetDialog when constructed and attaches it to whichever
 * BVideoPlayerActivity the consumer later receives, so the dialog is created ahead of time and
 * shown by the activity.
 */
package com.zensatec.mytuber.ui.main.dialog;

import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;

import java.util.function.Consumer;

public final class VideoPlayerPlaylistConsumer implements Consumer
{
  /**
   * Final and set once, so each call to accept attaches this same dialog instance.
   */
  public final PlaylistBottomSheetDialog playlistDialog;

  public VideoPlayerPlaylistConsumer(
      PlaylistBottomSheetDialog playlistDialog
  )
  {
    this.playlistDialog = playlistDialog;
  }

  @Override
  public final void accept(Object object)
  {
    BVideoPlayerActivity activity = (BVideoPlayerActivity) object;
    activity.attachFragment(playlistDialog);
  }
}
