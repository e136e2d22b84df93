/*
 * Stateless RxJava Consumer that passes each received Throwable to
 * TimerDialogBottomSheet.logError, for use as an error callback.
 */
package com.zensatec.mytuber.ui.main.dialog;

import io.reactivex.rxjava3.functions.Consumer;

public final class TimerErrorConsumer implements Consumer
{
  public TimerErrorConsumer(
  )
  {
  }

  @Override
  public final void accept(Object object)
  {
    Throwable throwable = (Throwable) object;
    TimerDialogBottomSheet.logError(throwable);
  }

  public TimerErrorConsumer(
      int i
  )
  {
  }
}
