// Stand-in for the Google Mobile Ads SDK's AdMob adapter class, which no registry serves (README, Stand-ins):
// it only names the network whose extras a request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
