package com.alroren.core.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Play in-app review: Play decides whether the card is actually shown.
 */
object InAppRating {
    @JvmStatic
    fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
