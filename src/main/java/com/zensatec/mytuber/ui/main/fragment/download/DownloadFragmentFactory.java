package com.zensatec.mytuber.ui.main.fragment.download;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument Kotlin function that returns DownloadFragment.emptyCallback(). The int constructor
 * ignores its argument.
 */
public final class DownloadFragmentFactory implements Function0 {
   public DownloadFragmentFactory() {
   }

   @Override
   public final Object invoke() {
      var objectValue = DownloadFragment.emptyCallback();

      return objectValue;
   }

   public DownloadFragmentFactory(int i) {
   }
}
