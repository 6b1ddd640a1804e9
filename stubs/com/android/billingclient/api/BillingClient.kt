// Stand-in for Google Play Billing (not served): only what GoogleClientImpl and the bridgestore stand-in call; it answers unpaid.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/** The stand-in's own store: its products and the purchases that tests record. */
object BillingStandIn {
    internal val subscriptions = mapOf(
        "1weeksub" to Triple("$2.99", 2_990_000L, "P1W"),
        "1monthsub" to Triple("$6.99", 6_990_000L, "P1M"),
        "3monthsub" to Triple("$14.99", 14_990_000L, "P3M")
    )
    internal val purchases = CopyOnWriteArrayList<Purchase>()
    internal var purchaseOnNextFlow = false

    /** For tests only: false keeps the store from connecting (the billing service answers BILLING_UNAVAILABLE). */
    var connects = true
    private var app: Context? = null

    /** The store belongs to the app that builds the client: a new app (Robolectric's next test) starts unpaid. */
    internal fun attach(context: Context) {
        if (app !== context.applicationContext) {
            app = context.applicationContext
            purchases.clear()
            purchaseOnNextFlow = false
            connects = true
        }
    }

    /** For tests only: records a purchase of [productId] as the store would after a payment. */
    fun recordPurchase(productId: String): Purchase =
        Purchase(listOf(productId), "token-$productId-${purchases.size}", Purchase.PurchaseState.PURCHASED, false)
            .also { purchases += it }

    /** For tests only: the next billing flow ends in a purchase instead of USER_CANCELED. */
    fun completeNextFlow() {
        purchaseOnNextFlow = true
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    private val main = Handler(Looper.getMainLooper())

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
    }

    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    class Builder(context: Context) {
        init {
            BillingStandIn.attach(context)
        }

        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Does nothing in this stub; in Play Billing this call enables pending purchases.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener!!)
    }

    /**
     * Posts OK or BILLING_UNAVAILABLE to the main looper and never calls
     * onBillingServiceDisconnected. Play Billing connects to the Play service and calls
     * onBillingServiceDisconnected when that connection drops.
     */
    fun startConnection(listener: BillingClientStateListener) {
        main.post {
            listener.onBillingSetupFinished(BillingResult(if (BillingStandIn.connects) BillingResponseCode.OK else BillingResponseCode.BILLING_UNAVAILABLE))
        }
    }

    /**
     * Shows no purchase screen and ignores the activity and offer token. It posts USER_CANCELED,
     * or one recorded purchase per product once completeNextFlow has armed it, then returns OK.
     * Play Billing opens its own purchase UI and reports what the user did there.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val productIds = params.productDetailsParamsList.map { it.productDetails.productId }
        main.post {
            if (BillingStandIn.purchaseOnNextFlow) {
                BillingStandIn.purchaseOnNextFlow = false
                val bought = productIds.map { BillingStandIn.recordPurchase(it) }
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), bought)
            } else {
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        @JvmStatic fun newBuilder(context: Context) = Builder(context)
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class Purchase(val products: List<String>, val purchaseToken: String, val purchaseState: Int, val isAcknowledged: Boolean) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}

class PurchaseHistoryRecord(val products: List<String>, val purchaseToken: String)

class ProductDetails(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val formattedPrice: String, val priceAmountMicros: Long, val billingPeriod: String)
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = apply { this.productType = productType }
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var productList = listOf<Product>()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var productType = ""
        fun setProductType(productType: String) = apply { this.productType = productType }
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchaseHistoryParams private constructor(val productType: String) {
    class Builder {
        private var productType = ""
        fun setProductType(productType: String) = apply { this.productType = productType }
        fun build() = QueryPurchaseHistoryParams(productType)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }
            fun build() = ProductDetailsParams(productDetails!!, offerToken)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var list = listOf<ProductDetailsParams>()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)

private val ok get() = BillingResult(BillingClient.BillingResponseCode.OK)

// Each subscription offers a three-day free trial, then its price.
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(ok, params.productList.mapNotNull { product ->
        BillingStandIn.subscriptions[product.productId]?.let { (price, micros, period) ->
            val phases = listOf(
                ProductDetails.PricingPhase("Free", 0L, "P3D"),
                ProductDetails.PricingPhase(price, micros, period)
            )
            ProductDetails(
                product.productId, product.productType,
                listOf(ProductDetails.SubscriptionOfferDetails("offer-${product.productId}", ProductDetails.PricingPhases(phases)))
            )
        }
    })

/**
 * Ignores the product type and returns every recorded purchase, unlike Play Billing, which returns
 * only purchases of the requested type.
 */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(ok, BillingStandIn.purchases.toList())

/**
 * Also ignores the product type, unlike Play Billing, which returns only the history of the
 * requested type.
 */
suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult =
    PurchaseHistoryResult(ok, BillingStandIn.purchases.map { PurchaseHistoryRecord(it.products, it.purchaseToken) })

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    BillingStandIn.purchases.replaceAll {
        if (it.purchaseToken == params.purchaseToken) Purchase(it.products, it.purchaseToken, it.purchaseState, true) else it
    }
    return ok
}
