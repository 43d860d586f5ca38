/*
 * Wraps the Play Billing client for the single subscription product "monthly_sub". Construction
 * may build a client and connect it on an IO coroutine; once setup succeeds, it queries owned
 * subscriptions and product details. The results land in state flows and in monthlyProductDetails.
 * launchPurchaseFlow reads monthlyProductDetails, so it does nothing until the details query has
 * answered. Purchase updates and query results pass through acknowledgement and
 * savePurchaseStatus, which hands the subscribed flag to Logger.setSubscribed. Helper methods turn
 * a product's pricing phases and ISO 8601 billing periods into display text.
 */
package app.billing

import app.lock.util.AppUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.base.architecture.io.ui.activity.MainActivity

import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BillingManager(context: Context) : PurchasesUpdatedListener, ProductDetailsResponseListener {

    /**
     * Wait in milliseconds before the next reconnect attempt. It doubles after each disconnect and
     * nothing here lowers it, so successive waits run 1000, 2000, 4000 ms and so on.
     */
    private var retryDelay: Long = 1000

    /**
     * Assigned only in onProductDetailsResponse when an entry with id monthly_sub arrives. It
     * stays null until then, and also stays null if the details query fails.
     */
    var monthlyProductDetails: ProductDetails? = null
        private set
    /**
     * Null until initBilling runs. If shouldInitBilling said no, every call through it is skipped
     * by the safe calls.
     */
    private var billingClient: BillingClient? = null

    companion object {
        /**
         * Each id here is queried, but only the literal "monthly_sub" is matched in
         * onProductDetailsResponse and savePurchaseStatus. Any other id listed here would be
         * fetched but never stored.
         */
        private val productIds = listOf(
            "monthly_sub"
        )
    }

    private var inAppQueryBuilder = QueryProductDetailsParams.newBuilder()
    /**
     * Reused by every queryProductDetails call; each call replaces its product list before
     * building.
     */
    private var subsQueryBuilder = QueryProductDetailsParams.newBuilder()

    private val productsState = MutableStateFlow<List<ProductDetails>>(listOf())
    val products: StateFlow<List<ProductDetails>> = productsState.asStateFlow()

    /**
     * Null means no purchase result has arrived yet. An empty list means the query succeeded and
     * nothing is owned.
     */
    private val purchasesState = MutableStateFlow<List<Purchase>?>(null)
    val purchases: StateFlow<List<Purchase>?> = purchasesState.asStateFlow()

    /**
     * Set to true after a successful acknowledgement or on ITEM_ALREADY_OWNED. Nothing in this
     * class sets it back to false.
     */
    private val purchasedState = MutableStateFlow(false)
    val purchased: StateFlow<Boolean> = purchasedState.asStateFlow()

    /**
     * Held for the manager's lifetime. It is used to build the client, start MainActivity, show
     * messages and save the subscription status.
     */
    private var context:Context? = null

    init {
        this.context = context
        // When this check fails, no client exists, but initBilling can still be called later to
        // create one.
        if(AppUtils.shouldInitBilling(context)) {
            Logger.debug("initBilling")
            initBilling()
        }
    }

    fun initBilling() {
        Logger.debug("Billing Inited")
        // Builds a fresh client on every call, including reconnects. The previous client is ended
        // in onBillingServiceDisconnected before the retry is scheduled.
        context?.let {
            billingClient = BillingClient.newBuilder(it)
                .setListener(this)
                .enablePendingPurchases()
                .build()
            // Connection results come back through the BillingClientStateListener, not through
            // this coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                startConnection()
            }
        }
    }

    fun launchPurchaseFlow(activity: Activity) {
        Logger.debug("purchasing1 monthly " + (monthlyProductDetails==null))
        monthlyProductDetails?.let {
            // Only the first subscription offer is used. If the product has no offers or no token,
            // no flow is launched and nothing is reported.
            val offerToken = it.subscriptionOfferDetails?.get(0)?.offerToken

            if (offerToken != null) {
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(it)
                                .setOfferToken(offerToken)
                                .build()
                        )
                    )
                    .build()

                // The outcome of the flow is delivered later to onPurchasesUpdated.
                billingClient?.launchBillingFlow(activity, billingFlowParams)
            }
        }
    }


    private fun startConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Logger.debug("onBillingSetupFinished: connected")
                    // Both queries are asynchronous, so their answers may arrive in either order.
                    queryPurchases()
                    queryProductDetails()
                } else {
                    Logger.debug("onBillingSetupFinished: lost")
                }
            }

            override fun onBillingServiceDisconnected() {
                Logger.debug("onBillingServiceDisconnected")
                // Ends the dropped client before a new one is built by the delayed initBilling.
                endConnection()
                // start reconnection with backoff
                Handler().postDelayed({
                    initBilling()
                }, retryDelay)
                // Doubled after scheduling, so this retry uses the old value: the first disconnect
                // waits 1000 ms and the next waits 2000 ms.
                retryDelay *= 2
            }
        })
    }

    fun endConnection() {
        billingClient?.endConnection()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
            // OK with a null or empty list does not match here and falls through to the generic
            // error branch.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
                Logger.debug("i get response now")
                purchasesState.value = purchases
                purchases.forEach { purchase ->
                    acknowledgePurchase(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                // Marks the item as purchased without acknowledging it or saving its status.
                purchasedState.value = true
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                Logger.debug("onPurchasesUpdated: Purchase Canceled")
            } else {
                Logger.debug("onPurchasesUpdated: Purchase Error")
            }
         }


    /**
     * Only unacknowledged purchases do anything here. For already acknowledged purchases, saving
     * the status and the purchased flag rely on handleQueryPurchases instead.
     */
    private fun acknowledgePurchase(purchase: Purchase?) {
        purchase?.let {
            Logger.debug("Subscription Updated")
                if (!it.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(it.purchaseToken)
                        .build()

                    billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && it.purchaseState == 1) {
                            for (productId in it.products) {
                                savePurchaseStatus(productId, true)
                            }

                            // Starting from a Context that may not be an Activity requires
                            // FLAG_ACTIVITY_NEW_TASK. A purchase with no products shows a message
                            // instead.
                            if (it.products.size > 0) {
                                context?.let { ctx ->
                                    val intent = Intent(ctx, MainActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    Logger.debug("starting activity")
                                    ctx.startActivity(intent)
                                }
                            } else {
                                context?.let { ctx ->
                                    AppUtils.showMessage(ctx,"Purchase Failed")
                                }
                            }
                            Logger.debug("completePurchase: complete")

                            // Set in both branches above, whether MainActivity was opened or the
                            // failure message was shown.
                            purchasedState.value = true
                        } else {
                            Logger.debug("Subscription Updated acknowledge failed")
                        }
                    }
                }
        }
    }

    /**
     * Receives the answer to queryProductDetails. Unknown ids are ignored, and if monthly_sub
     * appears twice the last entry wins. On a non-OK code, monthlyProductDetails keeps whatever it
     * held before.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
            ) {
                Logger.debug("detail list " + productDetailsList.size)
                val responseCode = billingResult.responseCode
                val debugMessage = billingResult.debugMessage
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    productDetailsList.forEach { productDetails->
                        Logger.debug("found product " + productDetails.productId)
                        when (productDetails.productId) {
                            "monthly_sub" -> {
                                Logger.debug("assigning monthly")
                                monthlyProductDetails = productDetails
                            }
                        }
                    }
                } else {
                    Logger.debug("onProductDetailsResponse: $responseCode $debugMessage")
                }
            }

    /**
     * Builds one SUBS entry per id in productIds. Because this object is the listener, the answer
     * goes to onProductDetailsResponse.
     */
    fun queryProductDetails() {
        val products = ArrayList<QueryProductDetailsParams.Product>()
        for (productId in productIds) {
            products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
            )
        }
        val params = subsQueryBuilder.setProductList(products)
        Logger.debug("queryProductDetailsAsync subscription")
        billingClient?.queryProductDetailsAsync(params.build(), this)
    }

    /**
     * Asks only for subscriptions; the result goes to handleQueryPurchases.
     */
    fun queryPurchases() {
        billingClient?.let {
            it.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { billingResult, list ->
                handleQueryPurchases(billingResult, list)
            }
        }
    }

    /**
     * On OK with purchases, each product id is saved as true only when purchaseState is 1. For
     * example, a pending monthly_sub purchase saves false. An empty list clears monthly_sub
     * explicitly. On failure, no status or state is changed.
     */
    private fun handleQueryPurchases(billingResult: BillingResult, purchaseList: MutableList<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.debug("queryPurchases okresult " + purchaseList.size)
            Logger.info("1 " + purchaseList.size)
            if (!purchaseList.isEmpty()) {
                purchasesState.value = purchaseList
                Logger.debug("Subscription Updated")
                Logger.info("2 " + purchaseList.size)
                for (purchase in purchaseList) {
                    for (productId in purchase.products) {
                        Logger.debug("289 1")
                        Logger.debug("290 " + purchase.purchaseState)
                        Logger.debug("291 $productId")
                        savePurchaseStatus(productId, purchase.purchaseState == 1)
                    }
                }
            } else {
                savePurchaseStatus("monthly_sub", false)
                purchasesState.value = emptyList()
            }
        } else {
            Logger.debug("queryPurchases fail result")
            Logger.debug("onProductDetailsResponse: no products " + billingResult.debugMessage)
        }
    }

    /**
     * Ignores every product id except monthly_sub.
     */
    private fun savePurchaseStatus(productId: String, purchaseState: Boolean) {
                // check for product id monthly_sub and save its status
                Logger.info("5 $productId n $purchaseState")
                if(productId == "monthly_sub"){
                    context?.let {
                        Logger.setSubscribed(it, purchaseState)
                    }
                }
            }

    /**
     * Scans the offers in order, then each offer's phases, and returns the price of the first
     * phase that is not free. For example, an offer with a free 7-day phase followed by a paid
     * monthly phase yields the paid phase's formattedPrice. A null product or one with no paid
     * phase gives the fallback text.
     */
    fun getFormattedPrice2(productDetails: ProductDetails?): String {
        productDetails?.subscriptionOfferDetails?.forEach { offerDetails ->
            Logger.verbose(offerDetails.pricingPhases.pricingPhaseList.size.toString())
            offerDetails.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                if(pricingPhase.priceAmountMicros!=0L) {
                    val formattedPrice = pricingPhase.formattedPrice
                    Logger.debug("Formatted price: $formattedPrice")
                    return formattedPrice
                }
            }
        }

        productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
        return "Price not available"
    }

    /**
     * Treats the first phase with zero micros as the free trial and formats its billing period. It
     * returns an empty string when the product is null or has no free phase.
     */
    fun getFreeTrialDuration(productDetails: ProductDetails?): String {
        Logger.verbose(productDetails.toString())
        Logger.verbose(productDetails?.subscriptionOfferDetails?.size.toString())
        productDetails?.subscriptionOfferDetails?.forEach { offerDetails ->
            Logger.verbose(offerDetails.pricingPhases.pricingPhaseList.size.toString())
            offerDetails.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                Logger.verbose("Amounts: ${pricingPhase.priceAmountMicros}")
                if (pricingPhase.priceAmountMicros == 0L) {
                    val billingPeriod = pricingPhase.billingPeriod
                    val min = formatBillingPeriod(billingPeriod)
                    Logger.debug("Free Trial Duration: $min")
                    return min
                }
            }
        }
        return ""
    }


    /**
     * Reads the leading date part of an ISO 8601 duration. "P1W" gives "1 week", "P2M" gives "2
     * months" and "P1Y2M" gives "1 year 2 months". Input that does not start with P, or a bare
     * "P", yields an empty string.
     */
    fun formatBillingPeriod(period: String): String {
        val pattern = Pattern.compile("^P((\\d+)Y)?((\\d+)M)?((\\d+)W)?((\\d+)D)?")
        val matcher = pattern.matcher(period)

        if (matcher.find()) {
            val years = matcher.group(2)
            val months = matcher.group(4)
            val weeks = matcher.group(6)
            val days = matcher.group(8)

            var result = ""
            if (!years.isNullOrEmpty()) {
                // Each part after the first adds a trailing space; the final trim removes it when
                // days are absent.
                result += "$years year" + (if (years.toInt() > 1) "s" else "") + " "
            }
            if (!months.isNullOrEmpty()) {
                result += "$months month" + (if (months.toInt() > 1) "s" else "") + " "
            }
            if (!weeks.isNullOrEmpty()) {
                result += "$weeks week" + (if (weeks.toInt() > 1) "s" else "") + " "
            }
            if (!days.isNullOrEmpty()) {
                result += "$days day" + (if (days.toInt() > 1) "s" else "")
            }

            return result.trim()
        }
        return ""
    }
}
