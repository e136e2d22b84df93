/*
 * Wraps BVideoPlayerControlActivity.stopServiceIfSleep as a stateless java.util.function.Consumer;
 * the int constructor argument is ignored, and any object other than that activity type fails the
 * cast.
 */
package com.zensatec.mytuber.ui.main.dialog;

import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;

import java.util.function.Consumer;

public final class PlayerControlActivityConsumer implements Consumer
{
  public PlayerControlActivityConsumer(
  )
  {
  }

  @Override
  public final void accept(Object object)
  {
    BVideoPlayerControlActivity activity = (BVideoPlayerControlActivity) object;
    activity.stopServiceIfSleep();
  }

  public PlayerControlActivityConsumer(
      int i
  )
  {
  }
}
