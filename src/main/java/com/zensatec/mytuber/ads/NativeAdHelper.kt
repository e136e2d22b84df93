/*
 * Shows Google native ads inside NativeAdView layouts, either inflated from a layout resource or
 * supplied by the caller. Ads come from NativeAdHolder, which returns a cached ad or loads one for
 * an ad unit. On the constructor path, when no ad is cached, they come from a direct AdLoader
 * request instead. Every path that has an ad, except bindCachedAd, ends in bindAdToView. That
 * method copies the ad's assets into child views found by fixed ids, registers them with the
 * NativeAdView and reports the result through OnNativeAdListener. The static loading and showing
 * helpers other than bindAdToView first check MyApplication.isAdFree and, if it is true, hide
 * their views and stop.
 */
package com.zensatec.mytuber.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.dallavan.core.BUtils
import com.alroren.core.bads.NativeAdHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zensatec.mytuber.MyApplication
import com.zensatec.mytuber.R
import kotlin.jvm.JvmStatic
import kotlin.random.Random

/**
 * Construction does all the work: init inflates layoutResId and fills container. The fields stay
 * in use afterwards only for the AdLoader callbacks, which may run after init returns.
 */
class NativeAdHelper(
    private val context: Context,
    private val container: FrameLayout?,
    private val layoutResId: Int,
    private val listener: OnNativeAdListener? = null,
    private val loadAd: Boolean = false,
    private val showMedia: Boolean = true
) {

    /**
     * Callbacks carry no ad object. errorCode is the real LoadAdError code only on the
     * constructor's AdLoader path and is -1 on every other failure path here.
     */
    interface OnNativeAdListener {
        /**
         * Empty default bodies let implementers override only the events they need.
         */
        fun onNativeAdLoaded() {}
        fun onNativeAdError(errorCode: Int) {}
        fun onNativeAdClosed() {}
    }

    init {
        // When loadAd is false the layout is inflated and bound now. When loadAd is true nothing
        // is inflated or requested: the container is hidden and onNativeAdLoaded is still
        // reported.
        if (!loadAd) {
            val inflated = inflateAdView()
            // With a null container the inflated view is dropped, and no ad is fetched or
            // reported.
            if (container != null) {
                loadAdIntoGroup(container, inflated, showMedia)
            }
        } else {
            container?.isVisible = false
            listener?.onNativeAdLoaded()
        }
    }

    /**
     * The view is inflated with a null parent, so the root's layout_ attributes are not applied
     * and it takes default params when added. The cast throws ClassCastException if the layout
     * root is not a NativeAdView.
     */
    private fun inflateAdView(): NativeAdView =
        LayoutInflater.from(context).inflate(layoutResId, null) as NativeAdView

    /**
     * Load native ad into a container, usually during init
     */
    private fun loadAdIntoGroup(container: ViewGroup?, adView: NativeAdView, showMedia: Boolean) {
        // A cached ad from NativeAdHolder is used without any network request. Only when the
        // holder returns null is a new AdLoader request built for native_ad_unit_id.
        val cachedAd = NativeAdHolder.getNativeAd(context)
        if (cachedAd != null) {
            container?.let {
                // A cached ad is always bound with the media view
                bindAdToView(context, cachedAd, adView, listener = listener)
                // The ad is bound before the view is attached. removeAllViews leaves the container
                // holding just this one ad view.
                it.removeAllViews()
                it.addView(adView)
            }
        } else {
            // forNativeAd runs when the ad arrives, possibly after init has returned, and
            // bindAdToGroup then replaces the container's contents.
            val adLoader = AdLoader.Builder(context, context.getString(R.string.native_ad_unit_id))
                .forNativeAd { ad -> bindAdToGroup(container, adView, showMedia, ad) }
                .withAdListener(object : AdListener() {
                    // Only this failure path passes the real LoadAdError code to the listener. A
                    // successful load is reported from bindAdToView.
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        listener?.onNativeAdError(error.code)
                    }
                })
                .build()

            val request = AdRequest.Builder().build()
            adLoader.loadAd(request)
        }
    }

    /**
     * Same binding as the cached branch, but it honours the caller's showMedia. A null group
     * leaves the ad unbound and unreported.
     */
    private fun bindAdToGroup(group: ViewGroup?, adView: NativeAdView, showMedia: Boolean, ad: NativeAd) {
        group?.let {
            bindAdToView(context, ad, adView, showMedia, listener)
            it.removeAllViews()
            it.addView(adView)
        }
    }

    companion object {

        // ================= LOAD NATIVE WITH SHIMMER =================
        @JvmStatic
        fun loadWithShimmer(
            activity: Activity?,
            layoutResId: Int,
            shimmerFrameLayout: ShimmerFrameLayout?,
            adContainer: FrameLayout?,
            showMedia: Boolean = false,
            hideIfFailed: Boolean = false,
            listener: OnNativeAdListener? = null,
            adUnitIdParam: String? = null  // Tham số để custom adUnitId
        ) {
            // The outer try swallows any exception raised during setup, so such a failure can
            // leave the shimmer running with no callback sent.
            try {
                // For ad-free users the shimmer and container are hidden and the listener is not
                // called.
                if (MyApplication.isAdFree()) {
                    shimmerFrameLayout?.hideShimmer()
                    adContainer?.isVisible = false
                    return
                }

                // The shimmer stays on until inflateAndBind swaps in the ad or
                // handleShimmerFailure runs.
                shimmerFrameLayout?.isVisible = true
                shimmerFrameLayout?.showShimmer(true) // start shimmer

                // A null activity skips the request entirely, leaving the shimmer animating with
                // no callback.
                activity?.apply {
                    // One coin flip per call, true for about half of loads, decides the highlight.
                    // The same value styles the placeholder's call-to-action now and is passed to
                    // inflateAndBind, so the real button matches.
                    val highlightButton = Random.nextBoolean()
                    // Highlight button in placeholder layout (if present)
                    if (highlightButton && adContainer != null) {
                        try {
                            adContainer.findViewById<android.view.View?>(R.id.ad_call_to_action)?.setBackgroundResource(R.drawable.bg_ad_button_highlight)
                        } catch (_: Exception) {}
                    }
                    // A caller-supplied ad unit takes precedence; otherwise the native_ad_unit_id
                    // string resource is used.
                    val adUnit = adUnitIdParam ?: getString(R.string.native_ad_unit_id)
                    // The success lambda binds the ad into a freshly inflated view. The failure
                    // lambda ignores its argument and only runs the shimmer fallback.
                    NativeAdHolder.loadNativeAd(
                        activity = this,
                        adUnitId = adUnit,
                        onAdLoaded = { nativeAd ->
                            inflateAndBind(
                                this, layoutResId, hideIfFailed, this,
                                showMedia, listener, highlightButton,
                                shimmerFrameLayout, adContainer, nativeAd
                            )
                        },
                        onAdError = {
                            handleShimmerFailure(hideIfFailed, shimmerFrameLayout, adContainer, listener)
                        }
                    )
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Runs in NativeAdHolder's success callback, where activity and bindContext receive the
         * same Activity. hideIfFailed is passed on inverted as showContainerOnFail.
         */
        private fun inflateAndBind(
            activity: Activity,
            layoutResId: Int,
            hideIfFailed: Boolean,
            bindContext: Activity,
            showMedia: Boolean,
            listener: OnNativeAdListener?,
            highlightButton: Boolean,
            shimmer: ShimmerFrameLayout?,
            container: FrameLayout?,
            nativeAd: NativeAd
        ) {
            try {
                val adView = activity.let { act ->
                    LayoutInflater.from(act).inflate(layoutResId, null) as NativeAdView
                }
                bindAdToView(
                    context = bindContext,
                    ad = nativeAd,
                    adView = adView,
                    showMedia = showMedia,
                    listener = listener,
                    showContainerOnFail = !hideIfFailed,
                    highlightButton = highlightButton
                )

                // The shimmer is hidden only after binding returns. An exception thrown while
                // inflating or binding is swallowed and leaves the shimmer visible and the
                // container unchanged.
                shimmer?.isVisible = false
                shimmer?.stopShimmer()
                // As on the constructor path, existing children of container are removed first, so
                // it holds only this ad view.
                container?.removeAllViews()
                container?.addView(adView)
                container?.isVisible = true
            } catch (_: Exception) {}
        }

        /**
         * Example: with hideIfFailed=false the shimmer keeps animating and the container stays as
         * a placeholder. With hideIfFailed=true the shimmer effect and the container are both
         * hidden. The listener gets -1 in both cases.
         */
        private fun handleShimmerFailure(
            hideIfFailed: Boolean,
            shimmer: ShimmerFrameLayout?,
            container: FrameLayout?,
            listener: OnNativeAdListener?
        ) {
            try {
                if (hideIfFailed) {
                    shimmer?.hideShimmer()
                    container?.isVisible = false
                }
                listener?.onNativeAdError(-1)
            } catch (_: Exception) {}
        }

        // ================= LOAD NATIVE IN FRAGMENT =================
        @JvmStatic
        fun loadInFragment(
            activity: Activity?,
            fragment: Fragment,
            layoutResId: Int,
            shimmerFrameLayout: ShimmerFrameLayout?,
            adContainer: FrameLayout?,
            showMedia: Boolean = false,
            hideIfFailed: Boolean = false,
            listener: OnNativeAdListener? = null,
            adUnitIdParam: String? = null  // Tham số để custom adUnitId
        ) {
            // Same flow as loadWithShimmer, except that a loaded ad is bound through
            // inflateInFragment, which checks the fragment first.
            try {
                if (MyApplication.isAdFree()) {
                    shimmerFrameLayout?.hideShimmer()
                    adContainer?.isVisible = false
                    return
                }

                shimmerFrameLayout?.isVisible = true
                shimmerFrameLayout?.showShimmer(true)

                activity?.apply {
                    val highlightButton = Random.nextBoolean()
                    if (highlightButton && adContainer != null) {
                        try {
                            adContainer.findViewById<android.view.View?>(R.id.ad_call_to_action)?.setBackgroundResource(R.drawable.bg_ad_button_highlight)
                        } catch (_: Exception) {}
                    }
                    val adUnit = adUnitIdParam ?: getString(R.string.native_ad_unit_id)
                    NativeAdHolder.loadNativeAd(
                        activity = this,
                        adUnitId = adUnit,
                        onAdLoaded = { nativeAd ->
                            inflateInFragment(
                                fragment, this, layoutResId, hideIfFailed, this,
                                showMedia, listener, highlightButton, shimmerFrameLayout,
                                adContainer, nativeAd
                            )
                        },
                        onAdError = {
                            handleShimmerFailureInFragment(hideIfFailed, shimmerFrameLayout, adContainer, listener)
                        }
                    )
                }
            } catch (e: Exception) {
            }
        }

        private fun inflateInFragment(
            fragment: Fragment,
            activity: Activity,
            layoutResId: Int,
            hideIfFailed: Boolean,
            bindContext: Activity,
            showMedia: Boolean,
            listener: OnNativeAdListener?,
            highlightButton: Boolean,
            shimmer: ShimmerFrameLayout?,
            container: FrameLayout?,
            nativeAd: NativeAd
        ) {
            // The load callback can arrive after the fragment is detached. In that case nothing is
            // inflated, the shimmer stays as it was and the listener hears nothing.
            if (!fragment.isAdded) return
            try {
                val adView = activity.let { act ->
                    LayoutInflater.from(act).inflate(layoutResId, null) as NativeAdView
                }
                bindAdToView(
                    context = bindContext,
                    ad = nativeAd,
                    adView = adView,
                    showMedia = showMedia,
                    listener = listener,
                    showContainerOnFail = !hideIfFailed,
                    highlightButton = highlightButton
                )

                shimmer?.isVisible = false
                shimmer?.stopShimmer()
                container?.removeAllViews()
                container?.addView(adView)
                container?.isVisible = true
            } catch (_: Exception) {}
        }

        /**
         * Behaves like handleShimmerFailure; no fragment check is made on the failure path.
         */
        private fun handleShimmerFailureInFragment(
            hideIfFailed: Boolean,
            shimmer: ShimmerFrameLayout?,
            container: FrameLayout?,
            listener: OnNativeAdListener?
        ) {
            try {
                if (hideIfFailed) {
                    shimmer?.hideShimmer()
                    container?.isVisible = false
                }
                listener?.onNativeAdError(-1)
            } catch (_: Exception) {}
        }

        // ================= CORE BINDING =================
        @JvmStatic
        @SuppressLint("CutPasteId")
        fun bindAdToView(
            context: Context,
            ad: NativeAd?,
            adView: NativeAdView,
            showMedia: Boolean = true,
            listener: OnNativeAdListener? = null,
            showContainerOnFail: Boolean = false,
            highlightButton: Boolean = Random.nextBoolean()
        ) {
            // A null ad reports -1 first. With showContainerOnFail, ad_content becomes INVISIBLE,
            // keeping its space, and tv_ad_placeholder shows in its place; otherwise the whole
            // adView is hidden.
            if (ad == null) {
                listener?.onNativeAdError(-1)
                if (showContainerOnFail) {
                    adView.findViewById<View?>(R.id.ad_content)?.isInvisible = true
                    adView.findViewById<TextView?>(R.id.tv_ad_placeholder)?.isVisible = true
                } else {
                    adView.isVisible = false
                }
                return
            }

            // Restores the loaded state in case this adView was earlier put into the placeholder
            // or hidden state.
            adView.findViewById<View?>(R.id.ad_content)?.isVisible = true
            adView.findViewById<TextView?>(R.id.tv_ad_placeholder)?.isVisible = false
            adView.isVisible = true

            // Without showMedia no MediaView is registered, so ad_media stays in the layout
            // unbound.
            if (showMedia) {
                val mediaView = adView.findViewById<MediaView?>(R.id.ad_media)
                if (mediaView != null) {
                    adView.setMediaView(mediaView)
                    mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                }
            }
            // Each asset view is optional, and a layout lacking an id simply skips that asset.
            // Each text view found gets the asset text and is registered with NativeAdView as that
            // asset's view.
            adView.findViewById<TextView?>(R.id.ad_advertiser)?.apply { text = ad.advertiser; adView.setAdvertiserView(this) }
            adView.findViewById<TextView?>(R.id.ad_headline)?.apply { text = ad.headline; adView.setHeadlineView(this) }
            adView.findViewById<TextView?>(R.id.ad_body)?.apply { text = ad.body; adView.setBodyView(this) }
            adView.findViewById<TextView?>(R.id.ad_call_to_action)?.apply { text = ad.callToAction; adView.setCallToActionView(this) }

            // ---- Bind Ad ----
            adView.findViewById<ImageView?>(R.id.ad_app_icon)?.apply {
                // When the icon is null the icon is hidden but still registered as the icon view.
                ad.icon?.let { setImageDrawable(it.drawable); isVisible = true }
                    ?: run { isVisible = false }
                adView.setIconView(this)
            }

            // This pass over ad_call_to_action also applies the highlight background when
            // highlightButton is true.
            adView.findViewById<TextView?>(R.id.ad_call_to_action)?.apply {
                if (highlightButton) setBackgroundResource(R.drawable.bg_ad_button_highlight)
                text = ad.callToAction
                adView.setCallToActionView(this)
            }

            // ad_image is registered with the ad, but no drawable is set on it here.
            adView.findViewById<ImageView?>(R.id.ad_image)?.let { adView.setImageView(it) }

            val ratingBar = adView.findViewById<RatingBar?>(R.id.ad_stars)
            val advertiseTv = adView.findViewById<TextView?>(R.id.ad_advertiser)
            // Stars and advertiser text share a slot. A non-null star rating shows the stars and hides the
            // advertiser. Otherwise the stars are hidden and the advertiser shows the advertiser, or goes
            // INVISIBLE (keeping its space) when it is null.
            if (ad.starRating == null) {
                ratingBar?.isVisible = false
                if (ad.advertiser == null) advertiseTv?.isInvisible = true
                else advertiseTv?.apply { isVisible = true; text = ad.advertiser }
            } else {
                // Example: a starRating of 4.5 sets the bar to 4.5f, shows it and hides the
                // advertiser text.
                ratingBar?.apply { rating = ad.starRating!!.toFloat(); isVisible = true }
                advertiseTv?.isVisible = false
            }
            // Both views are registered whichever of them is shown, and a missing id registers
            // null.
            adView.setStarRatingView(ratingBar)
            adView.setAdvertiserView(advertiseTv)

            // setNativeAd comes last, after every asset view is registered. Any exception from it
            // is reported as -1 instead of onNativeAdLoaded.
            try {
                adView.setNativeAd(ad)
                listener?.onNativeAdLoaded()
            } catch (_: Exception) {
                listener?.onNativeAdError(-1)
            }
        }
        /**
         * Loads an ad through NativeAdHolder into a caller-owned adView with no listener. Success
         * binds the ad with a random highlight, failure hides adView, and a null activity leaves
         * adView untouched.
         */
        @JvmStatic
        fun loadAdIntoView(activity: Activity?, adView: NativeAdView?, showMedia: Boolean = true) {
            if (MyApplication.isAdFree() || adView == null) {
                adView?.isVisible = false
                return
            }

            activity?.let {
                val adUnitId = it.getString(R.string.native_ad_unit_id)
                NativeAdHolder.loadNativeAd(it, adUnitId, { nativeAd ->
                    bindLoadedAdToView(it, adView, showMedia, nativeAd)
                }, {
                    hideAdView(adView)
                })
            }
        }

        /**
         * Binds with no listener and a fresh coin flip for the highlight.
         */
        private fun bindLoadedAdToView(activity: Activity, adView: NativeAdView, showMedia: Boolean, ad: NativeAd) {
            bindAdToView(activity, ad, adView, showMedia, null, false, Random.nextBoolean())
        }

        private fun hideAdView(adView: NativeAdView) {
            adView.isVisible = false
        }

        // ================= SIMPLE CACHE SHOW =================
        @JvmStatic
        fun showCachedAd(
            context: Context?,
            adView: NativeAdView?,
            showMedia: Boolean = true,
            showPlaceholderOnFail: Boolean = false,
            listener: OnNativeAdListener? = null
        ) {
            // Unlike the loading helpers, the ad-free case here also reports -1 to the listener.
            if (MyApplication.isAdFree()) {
                adView?.isVisible = false
                listener?.onNativeAdError(-1)
                return
            }

            // Only the cache is consulted; no request is made when it is empty.
            val nativeAd = context?.let { NativeAdHolder.getNativeAd(it) }
            if (context != null && nativeAd != null && adView != null) {
                bindAdToView(context, nativeAd, adView, showMedia, listener)
            } else {
                // Reached when the context, the cached ad or adView is missing. With a null
                // adView, only the listener call has any effect.
                if (showPlaceholderOnFail) {
                    adView?.findViewById<View?>(R.id.ad_content)?.isInvisible = true
                    adView?.findViewById<TextView?>(R.id.tv_ad_placeholder)?.isVisible = true
                } else {
                    adView?.isVisible = false
                }
                listener?.onNativeAdError(-1)
            }
        }

        // ================= SHOW CACHED AD OR PLACEHOLDER =================
        @JvmStatic
        fun showCachedAdOrPlaceholder(
            activity: Activity?,
            adView: NativeAdView?,
            showMedia: Boolean = true,
            showPlaceholderOnFail: Boolean = true
        ) {
            // A null cached ad is passed straight to bindAdToView. Its null branch then shows the
            // placeholder when showPlaceholderOnFail is true, the default, or hides adView.
            if (MyApplication.isAdFree() || adView == null) {
                adView?.isVisible = false
                return
            }

            activity?.let {
                val nativeAd = NativeAdHolder.getNativeAd(it)
                bindAdToView(it, nativeAd, adView, showMedia, null, showPlaceholderOnFail)
            }
        }

        // ================= BIND CACHED AD =================
        @JvmStatic
        fun bindCachedAd(context: Context?, adView: NativeAdView?, showMedia: Boolean = true) {
            // Binds through BUtils.populateNativeAdView instead of bindAdToView, so the fixed-id
            // binding, highlight and listener logic above do not apply.
            if (MyApplication.isAdFree() || adView == null || context == null) {
                adView?.isVisible = false
                return
            }

            val nativeAd = NativeAdHolder.getNativeAd(context)
            if (nativeAd != null) {
                BUtils.populateNativeAdView(nativeAd, adView, showMedia, true)
            } else {
                adView.isVisible = false
            }
        }

        // ================= REQUEST AD =================
        @JvmStatic
        fun requestAd(activity: Activity?, nativeAdView: NativeAdView?, showMedia: Boolean = true) {
            if (MyApplication.isAdFree() || nativeAdView == null) {
                nativeAdView?.isVisible = false
                return
            }

            // Same flow as loadAdIntoView, with starting the request wrapped in a try that
            // swallows exceptions.
            try {
                activity?.let {
                    val adUnitId = it.getString(R.string.native_ad_unit_id)
                    NativeAdHolder.loadNativeAd(it, adUnitId, {
                            nativeAd -> bindLoadedAd(it, nativeAdView, showMedia, nativeAd)
                    }, {
                        hideView(nativeAdView)
                    })
                }
            } catch (_: Exception) {}
        }

        private fun bindLoadedAd(activity: Activity, view: NativeAdView, showMedia: Boolean, nativeAd: NativeAd) {
            bindAdToView(activity, nativeAd, view, showMedia, null, false, Random.nextBoolean())
        }

        private fun hideView(view: NativeAdView) {
            view.isVisible = false
        }

        // ================= LOAD OR PLACEHOLDER =================
        @JvmStatic
        fun loadAdOrPlaceholder(
            activity: Activity?,
            adView: NativeAdView?,
            showMedia: Boolean = true,
            showPlaceholder: Boolean = false,
            adUnitIdParam: String? = null,  // Tham số để custom adUnitId
            listener: OnNativeAdListener? = null
        ) {
            // The ad-free check hides adView and reports -1 before any other argument is examined.
            if (MyApplication.isAdFree()) {
                adView?.isVisible = false
                listener?.onNativeAdError(-1)
                return
            }
            // With both arguments present, the outcome reaches only the view.
            // bindLoadedAdToActivity passes no listener and a failed load only hides adView, so
            // listener is told nothing in either case.
            if (activity != null && adView != null) {
                val adUnitId = adUnitIdParam ?: activity.getString(R.string.native_ad_unit_id)
                NativeAdHolder.loadNativeAd(
                    activity = activity,
                    adUnitId = adUnitId,
                    onAdLoaded = { nativeAd -> bindLoadedAdToActivity(activity, adView, showMedia, nativeAd) },
                    onAdError = { hideViewOnFail(adView) }
                )
            } else {
                // The placeholder branch is reached only when activity or adView is null. With a
                // null adView, only the listener call below has any effect.
                if (showPlaceholder) {
                    adView?.findViewById<View?>(R.id.ad_content)?.isInvisible = true
                    adView?.findViewById<TextView?>(R.id.tv_ad_placeholder)?.isVisible = true
                } else {
                    adView?.isVisible = false
                }
                listener?.onNativeAdError(-1)
            }
        }

        private fun bindLoadedAdToActivity(activity: Activity, view: NativeAdView, showMedia: Boolean, nativeAd: NativeAd) {
            bindAdToView(activity, nativeAd, view, showMedia, null, false, Random.nextBoolean())
        }

        private fun hideViewOnFail(view: NativeAdView) {
            view.isVisible = false
        }
    }
}
