// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, current API), which no registry serves
// (README, Stand-ins): only the members the app calls; every load answers "no fill" through the failure
// callback, so no ad is ever shown.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
