// Stand-in for the Unity Ads SDK (com.unity3d.ads / com.unity3d.services.banners), which no registry serves
// (README, Stand-ins): only the members the app calls; initialization completes, every load answers "no fill"
// through the failure callback and nothing is shown.
package com.unity3d.services.banners;

public final class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
