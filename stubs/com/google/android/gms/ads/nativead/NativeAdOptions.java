// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, current API), which no registry serves
// (README, Stand-ins): only the members the app calls; every load answers "no fill" through the failure
// callback, so no ad is ever shown.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;

    public @interface AdChoicesPlacement {
    }

    public static final class Builder {
        public Builder setVideoOptions(VideoOptions options) {
            return this;
        }

        public Builder setAdChoicesPlacement(@AdChoicesPlacement int placement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
