/*
 * Binds a HideVideoFragment and an IModel into a one-argument Kotlin function. Invoking it casts
 * the argument to Integer, which throws ClassCastException for any other type, then passes it with
 * both to HideVideoFragment.onItemAction and returns Unit.
 */
package com.zensatec.mytuber.ui.main.fragment.hidevideo;

import com.soltara.core.bmedia.model.IModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HideVideoItemCallback implements Function1 {
   public final HideVideoFragment fragment;
   public final IModel model;

   public HideVideoItemCallback(HideVideoFragment fragment, IModel model) {
      this.fragment = fragment;
      this.model = model;
   }

   @Override
   public final Object invoke(final Object itemAction) {
      HideVideoFragment.onItemAction(this.fragment, (Integer)itemAction, this.model);
      return Unit.INSTANCE;
   }
}
