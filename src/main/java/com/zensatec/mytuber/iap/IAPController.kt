/*
 * Wraps the Google Play Billing client as one shared instance, reached through getInstance, that
 * connects to the billing service, loads product prices and purchase state, and launches purchase
 * flows. Connection results are posted to the main thread; the handler then reads a remote sale
 * config, queries product details into in-memory maps and checks existing purchases. Purchase
 * results from the listener, a purchase query or a billing flow all end in onPurchased or
 * onNotPurchased, which set the premium flag, save it, switch ads and notify the registered
 * callbacks. Price getters read the in-memory micros map first, then a price saved in
 * SharedPreferences, then a hard-coded fallback string.
 */
package com.zensatec.mytuber.iap

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.dallavan.core.adv2.AdmobManager
import com.google.common.collect.ImmutableList
import com.zensatec.mytuber.MyApplication
import com.zensatec.mytuber.R
import com.zensatec.mytuber.common.AppUtils
import com.zensatec.mytuber.common.PrefKeys
import com.zensatec.mytuber.ext.RemoteConfigExt
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Singleton quan ly vong doi [BillingClient]: khoi tao, ket noi, query SKU, mua va ack.
 */
class IAPController {
    /**
     * Set by initBillingClient or initClientAndConnect; used for toasts, the premium save and ad
     * switching, so those steps skip or pass null before either init runs.
     */
    var context: Context? = null
    var billingClient: BillingClient? = null
    var prefs: SharedPreferences? = null
    /**
     * Holds one of the STATE_ constants; isConnected and restorePurchases read it to decide
     * whether queries may run.
     */
    var connectionState = AtomicInteger(STATE_IDLE)
    /**
     * Counts connection attempts since the last reset; startConnection increments it before each
     * attempt, and only resetAndReconnect sets it back to zero.
     */
    var retryCount = 0
    var lifetimeProductId = PRODUCT_LIFETIME
    /**
     * The sale IDs start equal to the regular IDs and are replaced only by loadRemoteSale when a
     * valid sale is found; the purchase methods choose between each pair using saleActive.
     */
    var saleLifetimeProductId = PRODUCT_LIFETIME
    var subsProductId = PRODUCT_SUBS_V2
    var saleSubsProductId = PRODUCT_SUBS_V2
    var saleActive = AtomicBoolean(false)
    var yearlyProductId = PRODUCT_YEARLY_PRICE
    var saleYearlyProductId = PRODUCT_YEARLY_PRICE
    /**
     * Token of the last PURCHASED one-time product seen by a purchase query, so
     * consumePendingToken can consume it later.
     */
    var pendingPurchaseToken: String? = null
    /**
     * Once true, onNotPurchased does nothing, so an empty result for one product type cannot
     * revoke premium granted from another; restorePurchases clears it first.
     */
    var purchaseComplete = AtomicBoolean(false)
    var hasOfferToken = AtomicBoolean(false)
    /**
     * Keyed as the queried product ID, an underscore, then the product type, and holds every
     * subscription offer returned for it.
     */
    var offerDetailsMap: HashMap<String, List<ProductDetails.SubscriptionOfferDetails>> = HashMap()
    val productDetailsMap: HashMap<String, ProductDetails> = HashMap()
    /**
     * Prices in micros. One-time products use the bare product ID; subscription offers use
     * productId_basePlanId, plus _offerId when the offer has one, which is why the price getters
     * append _monthly or _yearly.
     */
    val priceMicrosMap: HashMap<String, Long> = HashMap()
    /**
     * Overwritten by each subscription pricing phase processed, then used as the prefix for every
     * formatted price, one-time prices included.
     */
    var priceCurrencyCode: String = ""
    /**
     * Entries are nullable, but addCallback never adds null or a duplicate; all entries are
     * notified on every purchase success or failure.
     */
    val callbacks: ArrayList<IAPCallback?> = ArrayList()
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built once at construction; initBillingClient attaches it so completed, cancelled or failed
     * purchase flows reach onPurchasesResult.
     */
    val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, list ->
        onPurchasesResult(billingResult, list)
    }

    // Posted after the billing service disconnects to connect again
    val reconnectTask = Runnable { startConnection() }

    /**
     * Every call replaces billingClient with a new client and starts connecting; resetAndReconnect
     * relies on this to rebuild after a product is found missing.
     */
    fun initBillingClient(context: Context) {
        prefs = context.getSharedPreferences("wtuber", Context.MODE_PRIVATE)
        this.context = context
        val builder = BillingClient
            .newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())

        billingClient = builder.build()
        startConnection()
    }

    /**
     * Each call counts as one attempt. A disconnect posts reconnectTask after 2.5 s only while
     * retryCount is below MAX_RETRY_COUNT, so the first connect plus retries make at most 5
     * attempts: after the fifth call retryCount is 5 and no retry is posted.
     */
    fun startConnection() {
        this.retryCount++
        connectionState.set(STATE_CONNECTING)
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The setup result is handled on the main thread one second later instead of on
                // the listener's thread.
                mainHandler.postDelayed({
                    handleConnectionResult(billingResult)
                }, 1000L)
            }

            override fun onBillingServiceDisconnected() {
                connectionState.set(STATE_DISCONNECTED)
                if (retryCount < MAX_RETRY_COUNT) {
                    mainHandler.postDelayed(reconnectTask, 2500L)
                }
            }
        })
    }

    /**
     * loadRemoteSale runs before the response code is checked, so the sale flag is updated even
     * when setup failed. On OK, the offer flag is cleared before the subscription query can set it
     * again, and products are queried before purchases; both are asynchronous, so their callbacks
     * may arrive in any order.
     */
    private fun handleConnectionResult(billingResult: BillingResult) {
        loadRemoteSale()
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            connectionState.set(STATE_CONNECTED)
            hasOfferToken.set(false)
            queryProductDetails(lifetimeProductId, BillingClient.ProductType.INAPP)
            queryProductDetails(yearlyProductId, BillingClient.ProductType.INAPP)
            queryProductDetails(subsProductId, BillingClient.ProductType.SUBS)
            queryPurchases(BillingClient.ProductType.SUBS)
            queryPurchases(BillingClient.ProductType.INAPP)
        }
    }

    fun getIsOfferTokenSet(): Boolean = hasOfferToken.get()
    /**
     * A sale is shown only to users who are not premium, even when saleActive is set.
     */
    val isSaleActiveForUser: Boolean get() = saleActive.get() && !MyApplication.isPremium()
    /**
     * Reads the constant lifetime ID rather than lifetimeProductId, and falls back to the fixed
     * text when no price is in memory or saved.
     */
    val lifetimePrice: String get() = formatPrice(PRODUCT_LIFETIME, "$24.99")
    fun getSaleLifetimePrice(): String = formatPrice(saleLifetimeProductId, "$17.99")
    val subsMonthlyPrice: String get() = formatPrice("${subsProductId}_$PERIOD_MONTHLY", "$4.99")
    fun getSaleSubsMonthlyPrice(): String = formatPrice("${saleSubsProductId}_$PERIOD_MONTHLY", "$3.99")
    val subsYearlyPrice: String get() = formatPrice("${subsProductId}_$PERIOD_YEARLY", "$16.99")
    /**
     * Divides the yearly base plan price by 12 and keeps the integer result. Example: 16,990,000
     * micros / 12 = 1,415,833 micros, which formatMicros turns into the currency code followed by
     * 1.42.
     */
    val subsYearlyPerMonth: String get() {
        val yearlyMicros = priceMicrosMap["${subsProductId}_$PERIOD_YEARLY"] ?: getStoredPrice("${subsProductId}_$PERIOD_YEARLY")
        if (yearlyMicros == PrefKeys.ZERO_LONG) return "$1.33"
        return formatMicros(yearlyMicros / 12, priceCurrencyCode, "$1.33")
    }
    fun getSaleSubsYearlyPrice(): String = formatPrice("${saleSubsProductId}_$PERIOD_YEARLY", "$11.99")
    /**
     * Same per-month arithmetic as subsYearlyPerMonth, applied to the sale subscription's yearly
     * base plan, with its own fallback text.
     */
    fun getSaleSubsYearlyPerMonth(): String {
        val yearlyMicros = priceMicrosMap["${saleSubsProductId}_$PERIOD_YEARLY"] ?: getStoredPrice("${saleSubsProductId}_$PERIOD_YEARLY")
        if (yearlyMicros == PrefKeys.ZERO_LONG) return "$0.98"
        return formatMicros(yearlyMicros / 12, priceCurrencyCode, "$0.98")
    }

    /**
     * Khoi tao [BillingClient], dang ky listener va noi ngay vao service Google Play.
     *
     * @param context context dung de bind service
     */
    fun initClientAndConnect(context: Context) {
        // Unlike initBillingClient, purchase updates go to an empty listener, the retry counter is
        // untouched and no products are queried; only the purchase queries can change premium
        // state here. The state becomes CONNECTED for any setup result, but queries run only on
        // OK.
        connectionState.set(STATE_CONNECTING)
        this.context = context
        billingClient = BillingClient
            .newBuilder(context)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener { _, _ -> }
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                connectionState.set(STATE_CONNECTED)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryPurchases(BillingClient.ProductType.INAPP)
                    queryPurchases(BillingClient.ProductType.SUBS)
                }
            }

            override fun onBillingServiceDisconnected() {
                connectionState.set(STATE_DISCONNECTED)
            }
        })
    }

    /**
     * Returns true only when the product's details were already loaded and the flow was launched.
     * A missing product shows a toast and rebuilds the client, which queries the products again,
     * so a later tap can succeed.
     */
    fun buyInApp(activity: Activity, productId: String): Boolean {
        if (productDetailsMap.containsKey(productId)) {
            val pd = productDetailsMap[productId]
            if (pd != null) {
                launchBillingFlow(activity, pd)
                return true
            }
        } else {
            // Show a toast message
            context?.let {
                Toast.makeText(it, it.getString(R.string.product_not_available), Toast.LENGTH_SHORT).show()
            }

            // Obtain the application context from the activity
            val applicationContext = activity.applicationContext
            resetAndReconnect(applicationContext)
        }
        return false
    }

    /**
     * Chooses the sale lifetime ID when saleActive is set, even if the user is premium;
     * isSaleActiveForUser is not checked here.
     */
    fun purchaseLifetime(activity: Activity) {
        if (saleActive.get()) {
            buyInApp(activity, saleLifetimeProductId)
        } else {
            buyInApp(activity, lifetimeProductId)
        }
    }

    fun subscribeMonthly(activity: Activity) {
        if (saleActive.get()) {
            subscribeWithPeriod(activity, saleSubsProductId, PERIOD_MONTHLY)
        } else {
            subscribeWithPeriod(activity, subsProductId, PERIOD_MONTHLY)
        }
    }

    fun subscribeYearly(activity: Activity) {
        if (saleActive.get()) {
            subscribeWithPeriod(activity, saleSubsProductId, PERIOD_YEARLY)
        } else {
            subscribeWithPeriod(activity, subsProductId, PERIOD_YEARLY)
        }
    }

    /**
     * basePlanId is the period string, such as monthly. Example: offers [monthly base plan,
     * monthly with offerId, yearly] pick the second, because an offer carrying an offerId wins
     * over its bare base plan. False is returned when there are no subscription offers or no offer
     * matches the period.
     */
    private fun subscribeWithPeriod(activity: Activity, productId: String, basePlanId: String): Boolean {
        if (productDetailsMap.containsKey(productId)) {
            val pd = productDetailsMap[productId]
            if (pd != null) {
                val offers = pd.subscriptionOfferDetails ?: return false
                // Prefer offer that has both basePlanId and offerId
                val withOffer = offers.firstOrNull {
                    it.basePlanId == basePlanId && it.offerId != null
                }
                if (withOffer != null) {
                    launchBillingFlow(activity, pd, withOffer.offerToken)
                    return true
                }
                val any = offers.firstOrNull { it.basePlanId == basePlanId }
                if (any != null) {
                    launchBillingFlow(activity, pd, any.offerToken)
                    return true
                }
                return false
            }
        } else {
            context?.let {
                Toast.makeText(it, it.getString(R.string.product_not_available), Toast.LENGTH_SHORT).show()
            }
            val applicationContext = activity.applicationContext
            resetAndReconnect(applicationContext)
        }
        return false
    }

    /**
     * Pending retries are cancelled first, so an old reconnect cannot start an attempt on the new
     * client; the counter reset gives the new client a full set of attempts.
     */
    fun resetAndReconnect(context: Context) {
        mainHandler.removeCallbacks(reconnectTask)
        retryCount = 0
        initBillingClient(context)
    }

    fun queryProductDetails(productId: String, type: String) {
        val productList = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(type)
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        // The result is stored by handleProductDetailsResponse; nothing runs if billingClient is
        // still null.
        billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsResult ->
            handleProductDetailsResponse(productId, type, billingResult, productDetailsResult)
        }
    }

    /**
     * Skips the yearly in-app product and the sale products, which only the connection handler and
     * loadRemoteSale query.
     */
    fun queryAllProducts() {
        queryProductDetails(lifetimeProductId, BillingClient.ProductType.INAPP)
        queryProductDetails(subsProductId, BillingClient.ProductType.SUBS)
    }

    fun queryPurchases(productType: String) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()
        billingClient?.queryPurchasesAsync(params) { billingResult, purchases ->
            onQueryPurchasesResponse(productType, billingResult, purchases)
        }
    }

    fun acknowledgePurchase(purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The result is ignored. Play Billing refunds purchases that stay unacknowledged for three
        // days, so this is also called again on every purchase query that finds one
        // unacknowledged.
        billingClient?.acknowledgePurchase(params) { }
    }

    fun isConnected(): Boolean {
        return connectionState.get() == STATE_CONNECTED
    }

    /**
     * Clearing purchaseComplete lets an empty result revoke premium; if not connected, nothing
     * runs and no callback fires.
     */
    fun restorePurchases() {
        if (isConnected()) {
            purchaseComplete.set(false)
            queryPurchases(BillingClient.ProductType.SUBS)
            queryPurchases(BillingClient.ProductType.INAPP)
        }
    }

    /**
     * Grants premium locally without asking Play Billing.
     */
    fun markPurchased() {
        onPurchased()
    }

    fun clearSaleActive() {
        saleActive.set(false)
    }

    /**
     * Consuming lets the one-time product be bought again; nothing happens when no in-app purchase
     * has been seen.
     */
    fun consumePendingToken() {
        pendingPurchaseToken?.let { token ->
            consumePurchase(token)
        }
    }

    fun consumePurchase(purchaseToken: String) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // The consume result is ignored, and pendingPurchaseToken is kept afterwards.
        billingClient?.consumeAsync(consumeParams) { _, _ -> }
    }

    /**
     * Can run several times for one event, once for each PURCHASED entry in a result, and each run
     * notifies every callback.
     */
    private fun onPurchased() {
        purchaseComplete.set(true)
        MyApplication.setPremium(true)
        AppUtils.savePremiumStatus(context, true)
        context?.let { AdmobManager.disableAds(it) }
        for (callback in callbacks) {
            callback?.onPurchaseSuccess()
        }
    }

    private fun onNotPurchased() {
        // Compares and sets to the same value, so purchaseComplete never changes here; it only
        // lets the body run while purchaseComplete is false.
        if (purchaseComplete.compareAndSet(false, false)) {
            MyApplication.setPremium(false)
            AppUtils.savePremiumStatus(context, false)
            context?.let { AdmobManager.enableAds(it) }
            for (callback in callbacks) {
                callback?.onPurchaseFailure()
            }
        }
    }

    /**
     * The context argument is not read; any error while reading, such as the key holding a
     * non-long value, returns the default.
     */
    fun getLongPref(context: Context?, key: String, defaultValue: Long): Long {
        return try {
            prefs?.getLong(key, defaultValue) ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * Saved under iap_new_ plus the key, so prices from an earlier run can be shown before a fresh
     * query returns.
     */
    private fun savePrice(productId: String, priceMicros: Long) {
        prefs?.edit()?.putLong("iap_new_$productId", priceMicros)?.apply()
    }

    private fun getStoredPrice(productId: String): Long {
        return getLongPref(context, "iap_new_$productId", 0L)
    }

    /**
     * Maps a billing response code to its name in a Bundle under the key code; unlisted codes map
     * to NONE.
     */
    private fun sendErrorCode(errorCode: Int) {
        val bundle = Bundle()
        when (errorCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> bundle.putString("code", "FEATURE_NOT_SUPPORTED")
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> bundle.putString("code", "SERVICE_DISCONNECTED")
            BillingClient.BillingResponseCode.USER_CANCELED -> bundle.putString("code", "USER_CANCELED")
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> bundle.putString("code", "SERVICE_UNAVAILABLE")
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> bundle.putString("code", "BILLING_UNAVAILABLE")
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> bundle.putString("code", "ITEM_UNAVAILABLE")
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> bundle.putString("code", "DEVELOPER_ERROR")
            BillingClient.BillingResponseCode.ERROR -> bundle.putString("code", "ERROR")
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> bundle.putString("code", "ITEM_NOT_OWNED")
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> bundle.putString("code", "SERVICE_TIMEOUT")
            else -> bundle.putString("code", "NONE")
        }
    }

    /**
     * Whole amounts print without decimals, others with two. Examples: 5,000,000 micros gives the
     * code then 5; 24,990,000 gives the code then 24.99. Zero or negative micros return the
     * fallback.
     */
    private fun formatMicros(micros: Long, currencyCode: String, fallback: String): String {
        if (micros <= 0L) return fallback
        return try {
            val units = micros / 1_000_000L
            if (micros % 1_000_000L == 0L) {
                "$currencyCode$units"
            } else {
                val amount = micros.toFloat() / 1_000_000f
                "$currencyCode${String.format("%.2f", amount)}"
            }
        } catch (e: Exception) {
            fallback
        }
    }

    /**
     * An in-memory price is saved on every read, so the latest queried price outlives the process.
     * A saved value equal to PrefKeys.ZERO_LONG returns the fallback directly, and a saved 0 or
     * less also ends at the fallback inside formatMicros.
     */
    private fun formatPrice(productId: String, fallback: String): String {
        val micros = priceMicrosMap[productId]
        return if (micros != null) {
            savePrice(productId, micros)
            formatMicros(micros, priceCurrencyCode, fallback)
        } else {
            val stored = getStoredPrice(productId)
            if (stored != PrefKeys.ZERO_LONG) formatMicros(stored, priceCurrencyCode, fallback) else fallback
        }
    }

    fun addCallback(callback: IAPCallback?) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun removeCallback(callback: IAPCallback?) {
        if (callback != null && callbacks.contains(callback)) {
            callbacks.remove(callback)
        }
    }

    /**
     * sale_time is in seconds and must be at least one hour ahead. Example: 7,200 s ahead gives
     * 7,200,000 ms remaining, which is at least 3,600,000, so the sale applies. A missing key, bad
     * JSON or an empty ID ends in saleActive false; the yearly sale ID is never changed here.
     */
    private fun loadRemoteSale() {
        try {
            val json = JSONObject(RemoteConfigExt.getSaleInfo())
            if (json.getBoolean("has_sale") &&
                json.getLong("sale_time") * 1000L - System.currentTimeMillis() >= SALE_MIN_REMAINING_MILLIS
            ) {
                val idLifetime = json.getString("id_lifetime")
                val idSubs = json.getString("id_subs")
                if (!TextUtils.isEmpty(idLifetime) && !TextUtils.isEmpty(idSubs)) {
                    saleLifetimeProductId = idLifetime
                    saleSubsProductId = idSubs
                    saleActive.set(true)
                    queryProductDetails(saleLifetimeProductId, BillingClient.ProductType.INAPP)
                    queryProductDetails(saleSubsProductId, BillingClient.ProductType.SUBS)
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        saleActive.set(false)
    }

    /**
     * Registered through addCallback; onPurchased calls onPurchaseSuccess and onNotPurchased calls
     * onPurchaseFailure.
     */
    interface IAPCallback {
        /**
         * Callback khi mua hang thanh cong.
         */
        fun onPurchaseSuccess()

        /**
         * Callback khi mua hang that bai.
         */
        fun onPurchaseFailure()
    }

    companion object {
        /**
         * One hour in milliseconds, compared with the time left until the remote sale's end.
         */
        const val SALE_MIN_REMAINING_MILLIS = 60 * 60 * 1000

        /** Nếu bạn cần thêm các sản phẩm khác, thêm tại đây **/
        const val PRODUCT_LIFETIME: String = "com.package.iap.vip_lifetime"
        const val PRODUCT_SUBS_V2: String = "com.package.iap.vip_subs.v2"
        const val PRODUCT_YEARLY_PRICE: String = "com.package.iap.yearly.price.1month"
        /**
         * Values of connectionState, set as a connection moves from idle to connecting, then
         * connected or disconnected.
         */
        const val DEBUG = false
        const val STATE_IDLE = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2
        const val STATE_DISCONNECTED = 3
        const val MAX_RETRY_COUNT = 5
        /**
         * Mutable at runtime; the version getter returns its current value.
         */
        @JvmField
        var sVersionCode: Int = 3

        const val PERIOD_MONTHLY: String = "monthly"
        const val PERIOD_YEARLY: String = "yearly"

        @JvmStatic
        val version: Int
            get() = sVersionCode

        @JvmStatic
        fun getInstance(): IAPController {
            return Holder.holderInstance
        }
    }

    /**
     * Only PURCHASED entries grant premium; pending entries are skipped and no failure callback
     * runs, so a cancelled or failed flow changes nothing beyond the error mapping.
     */
    private fun onPurchasesResult(billingResult: BillingResult, list: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase in list) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        acknowledgePurchase(purchase)
                    }
                    onPurchased()
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            onPurchased()
        } else {
            sendErrorCode(billingResult.responseCode)
        }
    }

    /**
     * Details are stored under the ID the store returns, while subscription offer lists are stored
     * under the queried ID plus type. Only the first pricing phase of each offer is priced, so for
     * an offer with a free trial phase first, the trial price is what gets stored.
     */
    private fun handleProductDetailsResponse(
        productId: String,
        productType: String,
        billingResult: BillingResult,
        productDetailsResult: QueryProductDetailsResult,
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (productDetails in productDetailsResult.productDetailsList) {
                productDetailsMap[productDetails.productId] = productDetails
                if (productDetails.productType == BillingClient.ProductType.INAPP) {
                    val offer = productDetails.oneTimePurchaseOfferDetails
                    if (offer != null) {
                        priceMicrosMap[productDetails.productId] = offer.priceAmountMicros
                    }
                } else {
                    val details = productDetails.subscriptionOfferDetails
                    if (details != null) {
                        offerDetailsMap["${productId}_$productType"] = details
                        for (detail in details) {
                            if (detail.offerId != null) {
                                hasOfferToken.set(true)
                            }
                            if (!detail.pricingPhases.pricingPhaseList.isEmpty()) {
                                val pricingPhases = detail.pricingPhases.pricingPhaseList
                                val offerDetail = pricingPhases[0]
                                Log.d("tttt", "price.formattedPrice ${offerDetail.formattedPrice}")
                                Log.d("tttt", "price.priceAmountMicros ${offerDetail.priceAmountMicros}")
                                priceCurrencyCode = offerDetail.priceCurrencyCode
                                val key = if (detail.offerId == null) {
                                    "${productDetails.productId}_${detail.basePlanId}"
                                } else {
                                    "${productDetails.productId}_${detail.basePlanId}_${detail.offerId}"
                                }
                                priceMicrosMap[key] = offerDetail.priceAmountMicros
                            }
                        }
                    }
                }
            }
        } else {
            Log.d("tttt", "queryProductDetailsAsync $billingResult")
        }
    }

    /**
     * A non-OK code changes nothing. An empty list revokes premium only when purchaseComplete is
     * false. Each purchase is judged alone, so in [pending, purchased] the pending one fires
     * onPurchaseFailure before the other grants premium.
     */
    private fun onQueryPurchasesResponse(
        productType: String,
        billingResult: BillingResult,
        purchases: List<Purchase>,
    ) {
        Log.d("ttt", "queryPurchasesAsync")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            onPurchased()
            return
        }
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }
        if (purchases.isEmpty()) {
            onNotPurchased()
            return
        }
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (productType == BillingClient.ProductType.INAPP) {
                        pendingPurchaseToken = purchase.purchaseToken
                    }
                    if (!purchase.isAcknowledged) {
                        acknowledgePurchase(purchase)
                    }
                    onPurchased()
                } else {
                    onNotPurchased()
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            onPurchased()
        }
    }

    /**
     * Subscriptions need the offer token chosen by subscribeWithPeriod; one-time products pass
     * null. Apart from ITEM_ALREADY_OWNED, the outcome arrives later through
     * purchasesUpdatedListener.
     */
    fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        offerToken: String? = null,
    ) {
        val productDetailsParamsList = if (offerToken == null) {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
        } else {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
        }


        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        val billingResult =
            billingClient?.launchBillingFlow(activity, billingFlowParams)

        if (billingResult?.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            onPurchased()
        }
    }

    /**
     * The instance is created on first access to Holder, from getInstance, and the same one is
     * returned afterwards.
     */
    object Holder {
        val holderInstance: IAPController = IAPController()
    }
}
