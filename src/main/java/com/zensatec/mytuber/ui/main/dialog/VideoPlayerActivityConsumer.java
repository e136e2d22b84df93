/*
 * Stateless java.util.function.Consumer that refreshes the sleep icon of the BVideoPlayerActivity
 * it is given; the int constructor argument is ignored.
 */
package com.zensatec.mytuber.ui.main.dialog;

import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;

import java.util.function.Consumer;

public final class VideoPlayerActivityConsumer implements Consumer
{
  public VideoPlayerActivityConsumer(
  )
  {
  }

  @Override
  public final void accept(Object object)
  {
    BVideoPlayerActivity activity = (BVideoPlayerActivity) object;
    activity.updateSleepIcon();
  }

  public VideoPlayerActivityConsumer(
      int i
  )
  {
  }
}
