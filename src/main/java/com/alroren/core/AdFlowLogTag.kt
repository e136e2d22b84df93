package com.alroren.core

object AdFlowLogTag {
    const val ADS_REWARDED = "ADS_REWARDED"
}
