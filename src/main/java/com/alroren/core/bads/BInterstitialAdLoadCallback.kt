package com.alroren.core.bads

import com.google.android.gms.ads.interstitial.InterstitialAd

interface BInterstitialAdLoadCallback : BAdLoadCallback<BInterstitialAd, InterstitialAd>
