// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, current API), which no registry serves
// (README, Stand-ins): only the members the app calls; every load answers "no fill" through the failure
// callback, so no ad is ever shown.
package com.google.android.gms.ads;

import android.app.Activity;

/** The SDK's full-screen ad activity; the stand-in never starts it. */
public final class AdActivity extends Activity {
}
