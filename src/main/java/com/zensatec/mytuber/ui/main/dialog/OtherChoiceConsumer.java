/*
 * Adapts a java.util.function.Consumer so that accepting a BVideoPlayerControlActivity hands it to
 * OtherChoiceDialogBottomSheet.resetPlayerAndUpdate; it keeps no state and both constructors
 * ignore their arguments.
 */
package com.zensatec.mytuber.ui.main.dialog;

import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;

import java.util.function.Consumer;

public final class OtherChoiceConsumer implements Consumer
{
  public OtherChoiceConsumer(
  )
  {
  }

  @Override
  public final void accept(Object object)
  {
    // The raw Consumer accepts any Object, so passing anything but a BVideoPlayerControlActivity
    // fails here with a ClassCastException.
    BVideoPlayerControlActivity activity = (BVideoPlayerControlActivity) object;
    OtherChoiceDialogBottomSheet.resetPlayerAndUpdate(activity);
  }

  public OtherChoiceConsumer(
      int i
  )
  {
  }
}
