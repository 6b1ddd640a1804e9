/*
 * Connects the library's store client to Google Play Billing and republishes its state as three
 * read-only StateFlows: connection status, the latest store event and the product list. Each time
 * the network manager reports availability, the billing connection is started. A successful setup
 * marks the status Ready and then loads product details, current subscription purchases and
 * subscription history on an IO coroutine scope. Products and purchase data are written to the
 * storage repository, and the exposed product list is filled only from the repository's cached
 * flow. Purchases started by buy come back through the purchases listener, which acknowledges
 * them, emits a payment event and refreshes subscriptions.
 */
package com.ixtenia.bridgestore.platform_impls

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.ixtenia.bridgestore.BridgeStoreClient
import com.ixtenia.bridgestore.domain.BridgeStoreConnectionStatus
import com.ixtenia.bridgestore.domain.BridgeStoreEvent
import com.ixtenia.bridgestore.domain.BridgeStoreStorageRepository
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequest
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import com.ixtenia.bridgestore.utils.NetworkManager
import com.ixtenia.bridgestore.utils.extensions.asBridgeStoreProductPurchase
import com.ixtenia.bridgestore.utils.extensions.asProductDetailsParams
import com.ixtenia.bridgestore.utils.logger.LoggerApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Implements BridgeStoreClient on top of a single BillingClient built from the given context.
 * Callers observe the exposed flows and call buy only after the status reaches Ready.
 */
internal class GoogleClientImpl(
    context: Context,
    private val productsRequestList: List<BridgeStoreProductRequest>,
    private val networkManager: NetworkManager,
    private val storageRepository: BridgeStoreStorageRepository,
    private val logger: LoggerApi,
) : BridgeStoreClient {

    companion object {
        private const val TAG = "BridgeStoreGoogleClient"
    }

    /**
     * Built once at construction from every request in productsRequestList, so the set of queried
     * products cannot change for the life of this object.
     */
    private val productsRequest: QueryProductDetailsParams =
        QueryProductDetailsParams
            .newBuilder()
            .setProductList(productsRequestList.map { it.parseToGoogleProductRequest() })
            .build()

    /**
     * Every coroutine in this class is launched on this IO scope as fire-and-forget, including
     * each logger call, so no public or listener method waits for that work to finish.
     */
    private val clientScope = CoroutineScope(Dispatchers.IO)

    private val _storeConnectionStatus =
        MutableStateFlow<BridgeStoreConnectionStatus>(BridgeStoreConnectionStatus.Starting)
    /**
     * Holds only the most recent event. StateFlow drops a value equal to the current one, so a
     * second PaymentCancel in a row reaches no collector.
     */
    private val _storeEvents =
        MutableStateFlow<BridgeStoreEvent>(BridgeStoreEvent.WaitingForConnection)
    /**
     * Assigned only by the repository collector in init; updateAvailableProducts writes to
     * storage, not to this flow.
     */
    private val _availableProducts =
        MutableStateFlow(listOf<BridgeStoreProduct>())

    override val storeConnectionStatus: StateFlow<BridgeStoreConnectionStatus>
        get() = _storeConnectionStatus.asStateFlow()
    override val storeEvents: StateFlow<BridgeStoreEvent>
        get() = _storeEvents.asStateFlow()
    override val availableProducts: StateFlow<List<BridgeStoreProduct>>
        get() = _availableProducts.asStateFlow()

    //<editor-fold defaultstate="collapsed" desc="google api">
    private val clientStateListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            _storeConnectionStatus.value = BridgeStoreConnectionStatus.Disconnected
            Log.d(TAG, "подключение к Google Billing (потеряно)")
        }

        // Only an OK result moves the status to Ready and triggers loading; any other code is just
        // logged and leaves the status as it was.
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "подключение к Google Billing (успешно)")
                _storeConnectionStatus.value = BridgeStoreConnectionStatus.Ready
                loadData()
            } else {
                // No retry is made here; the next connection attempt happens only when the network
                // flow emits true again.
                Log.d(TAG, "подключение к Google Billing (ошибка)")
            }
        }
    }
    /**
     * params joins every product id of every purchase with spaces: purchases [p1] and [p2, p3]
     * give "  p1  p2 p3". A null purchase list gives null, which is sent as an empty string.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, billingResults ->

        val params = billingResults?.fold("") { acc, it ->
            acc + " " + it.products.fold("") { acc2, it2 -> acc2 + " " + it2 }
        }
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Acknowledgement runs in its own coroutine, so PaymentSuccess is emitted without
                // waiting for it. A null purchase list yields PaymentSuccess with an empty list.
                billingResults?.let { acknowledgePurchases(it) }
                _storeEvents.value = BridgeStoreEvent.PaymentSuccess(
                    billingResults?.map { BridgeStoreProductPurchase.from(it) }.orEmpty()
                )
                // Re-reads active subscriptions so the stored purchase data includes the purchase
                // just made.
                clientScope.launch { querySubPurchases() }
                clientScope.launch {
                    logger.sendEvent(eventName = "IAP.success", params = mapOf("id" to params.orEmpty()))
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                _storeEvents.value = BridgeStoreEvent.PaymentCancel
                clientScope.launch {
                    logger.sendEvent(eventName = "IAP.cancel", params = mapOf("id" to params.orEmpty()))
                }
            }

            else -> {
                // Covers every response code other than OK and USER_CANCELED. The message embeds
                // the purchase list's text form, or "null" when there is none.
                _storeEvents.value = BridgeStoreEvent.PaymentError(
                    "внутрення ошибка при покупке продукта (" + billingResults.toString() + ")"
                )
                clientScope.launch {
                    logger.sendEvent(eventName = "IAP.error", params = mapOf("id" to params.orEmpty()))
                }
            }
        }
    }
    /**
     * Declared after both listeners because Kotlin initializes properties in declaration order;
     * placed earlier, setListener would receive an uninitialized listener.
     */
    private val billingClient: BillingClient = BillingClient
        .newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()
    //</editor-fold>

    init {
        // Mirrors the repository's cached products into _availableProducts, so products stored on
        // an earlier run can appear before billing connects.
        clientScope.launch {
            storageRepository.getCachedAvailableProductsAsFlow().collect { products ->
                _availableProducts.value = products
            }
        }
        clientScope.launch {
            networkManager.isAvailable().collect { available ->
                // (re)connect to Google Billing whenever the network comes back
                if (available) {
                    // Called on every true emission, so repeated availability signals start the
                    // connection again, and each successful setup reloads all data.
                    billingClient.startConnection(clientStateListener)
                }
            }
        }
    }

    /**
     * The three steps run one after another in one coroutine, but querySubPurchases returns as
     * soon as it has launched its query, so queryHistory does not wait for it.
     */
    private fun loadData() {
        clientScope.launch {
            loadAvailableProducts()
            querySubPurchases()
            queryHistory()
        }
    }

    private suspend fun loadAvailableProducts() {
        _storeEvents.value = BridgeStoreEvent.RequestingProducts
        // Each request's text form gets a leading space and a trailing newline: requests A and B
        // give " A\n B\n".
        val requestString = productsRequestList.fold("") { acc, it ->
            "$acc " + it + "\n"
        }
        logger.logMessage(
            tag = TAG,
            level = Log.INFO,
            message = "запрос продуктов (старт): $requestString"
        )
        val products = billingClient.queryProductDetails(productsRequest)
        if (products.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            _storeEvents.value = BridgeStoreEvent.ReceivedProducts
            Log.d(TAG, products.productDetailsList.toString())
            // Each ProductDetails is matched against productsRequestList to build a
            // BridgeStoreProduct. If the details list is null, nothing is stored and the success
            // messages are skipped.
            products.productDetailsList?.map {
                BridgeStoreProduct.from(productsRequestList, it)
            }?.also {
                updateAvailableProducts(it)
            }

            products.productDetailsList?.also {
                var acc = ""
                it.forEach { productDetails ->
                    acc += "$\n " + productDetails
                }

                logger.logMessage(
                    tag = TAG,
                    level = Log.INFO,
                    message = "получены продукты: $acc"
                )

                logger.logMessage(tag = TAG, level = Log.INFO, message = "запрос продуктов (успешно)")
            }
        } else {
            // On failure the stored product list is left untouched.
            _storeEvents.value = BridgeStoreEvent.ProductsRequestError
            logger.logMessage(
                tag = TAG,
                level = Log.ERROR,
                message = "запрос продуктов (ошибка: ${products.billingResult.debugMessage})"
            )
        }
    }

    /**
     * Only starts the flow; the outcome arrives later through purchasesUpdatedListener, which
     * replaces InBillingFlow with a payment event.
     */
    override fun buy(activity: Activity, product: BridgeStoreProduct) {
        clientScope.launch {
            logger.sendEvent(
                eventName = "IAP.buy",
                params = mapOf("id" to product.request.id)
            )
        }

        val productDetailsParamsList = listOf(product.asProductDetailsParams())

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        _storeEvents.value = BridgeStoreEvent.InBillingFlow
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Only purchases in the PURCHASED state that are not yet acknowledged are sent; pending and
     * already acknowledged ones are skipped.
     */
    private fun acknowledgePurchases(purchases: List<Purchase>) {
        clientScope.launch {
            purchases.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    )
                }
            }
        }
    }

    /**
     * Though marked suspend, the query runs in a newly launched coroutine, so this returns before
     * any result is known.
     */
    private suspend fun querySubPurchases() {
        logger.logMessage(
            tag = TAG,
            level = Log.INFO,
            message = "запрос покупок sub (старт)"
        )
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        clientScope.launch {
            val result = billingClient.queryPurchasesAsync(params)
            if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                logger.logMessage(
                    tag = TAG,
                    level = Log.ERROR,
                    message = "запрос покупок sub (ошибка: ${result.billingResult.debugMessage})"
                )
            } else {
                val purchases: MutableList<BridgeStoreProductPurchase> = mutableListOf()
                result.purchasesList.forEach {
                    val purchase = it.asBridgeStoreProductPurchase()
                    logger.logMessage(
                        tag = TAG,
                        level = Log.INFO,
                        message = "получена покупка: $purchase"
                    )
                    purchases.add(purchase)
                }
                // The whole list replaces the stored purchase data, and an empty result is passed
                // on as an empty list.
                storageRepository.renewPurchaseData(purchases)
                _storeEvents.value = BridgeStoreEvent.ProductsStatusesUpdated
                logger.logMessage(tag = TAG, level = Log.INFO, message = "запрос покупок sub (успешно)")
            }
        }
    }

    /**
     * Marks each subscription product with whether it appears in the purchase history of the given
     * type; only the SUBS default is used here.
     */
    private suspend fun queryHistory(
        productType: String = BillingClient.ProductType.SUBS
    ) {
        logger.logMessage(tag = TAG, level = Log.INFO, message = "запрос истории покупок $productType (старт)")
        val queryHistoryRequest: QueryPurchaseHistoryParams = QueryPurchaseHistoryParams
            .newBuilder()
            .setProductType(productType)
            .build()
        val previousPurchasesInfo = billingClient.queryPurchaseHistory(queryHistoryRequest)

        // Works on whatever list availableProducts holds at this moment. With records [a] and [b,
        // c], product c gets previouslyActive true and product d false; a null record list marks
        // every subscription true. Non-subscription products pass through unchanged.
        val productInfo = availableProducts.value.toMutableList().map { product ->
            when (val type = product.type) {
                is BridgeStoreProductType.Sub -> product.copy(
                    type = type.copy(
                        previouslyActive = previousPurchasesInfo.purchaseHistoryRecordList?.any {
                            it.products.contains(product.request.id)
                        } ?: true
                    )
                )

                else -> product
            }
        }
        // Stored whether or not the history request succeeded; the response code only selects
        // which message is logged.
        updateAvailableProducts(productInfo)
        if (previousPurchasesInfo.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            logger.logMessage(
                tag = TAG,
                level = Log.INFO,
                message = "запрос истории покупок (успешно) : ${previousPurchasesInfo.purchaseHistoryRecordList}"
            )
        } else {
            logger.logMessage(
                tag = TAG,
                level = Log.ERROR,
                message = "запрос истории покупок (ошибка: ${previousPurchasesInfo.billingResult.debugMessage})"
            )
        }
    }

    /**
     * Returns right away; the new list reaches availableProducts only through the repository flow
     * collected in init.
     */
    private fun updateAvailableProducts(newProducts: List<BridgeStoreProduct>) {
        clientScope.launch {
            storageRepository.renewAvailableProducts(newProducts)
        }
    }

}
