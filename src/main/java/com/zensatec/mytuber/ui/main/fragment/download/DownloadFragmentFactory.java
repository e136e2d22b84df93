/*
 * A no-argument Kotlin function that returns DownloadFragment.emptyCallback() on each call; the
 * int constructor ignores its argument.
 */
package com.zensatec.mytuber.ui.main.fragment.download;

import kotlin.jvm.functions.Function0;

public final class DownloadFragmentFactory implements Function0 {
   public DownloadFragmentFactory() {
   }

   @Override
   public final Object invoke() {
      return DownloadFragment.emptyCallback();
   }

   public DownloadFragmentFactory(int i) {
   }
}
