// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, current API), which no registry serves
// (README, Stand-ins): only the members the app calls; every load answers "no fill" through the failure
// callback, so no ad is ever shown.
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public Builder setClickToExpandRequested(boolean requested) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
