package com.alroren.core.bads

import com.google.android.gms.ads.rewarded.RewardedAd

interface BRewardedAdLoadCallback : BAdLoadCallback<BRewardedAd, RewardedAd>
