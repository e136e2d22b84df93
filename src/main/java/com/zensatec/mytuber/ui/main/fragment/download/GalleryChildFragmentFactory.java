/*
 * A no-argument Kotlin function that returns GalleryDownloadChildFragment.noOp() on each call; the
 * int constructor ignores its argument.
 */
package com.zensatec.mytuber.ui.main.fragment.download;

import kotlin.jvm.functions.Function0;

public final class GalleryChildFragmentFactory implements Function0 {
   public GalleryChildFragmentFactory() {
   }

   @Override
   public final Object invoke() {
      return GalleryDownloadChildFragment.noOp();
   }

   public GalleryChildFragmentFactory(int i) {
   }
}
