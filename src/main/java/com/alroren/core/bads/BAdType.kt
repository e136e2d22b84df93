package com.alroren.core.bads

enum class BAdType {
    InterstitialAd,
    RewardedAd
}
