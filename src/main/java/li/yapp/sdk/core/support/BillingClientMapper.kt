package li.yapp.sdk.core.support

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import li.yapp.stubs.billing.BillingServiceStandIn

/**
 * Google Play Billing behind suspending calls, with the library's response codes mapped to the
 * results the app tells apart.
 */
class BillingClientMapper(context: Context) : PurchasesUpdatedListener {
    enum class BillingClientResultType {
        OK,
        USER_CANCELED,
        ITEM_ALREADY_OWNED,
        ITEM_NOT_OWNED,

        /** The purchase was made but could not be acknowledged. */
        ITEM_ACKNOWLEDGE,
        ERROR,
    }

    /** Hears of the purchases made or failed in the purchase screen. */
    fun interface UpdatesListener {
        fun onPurchaseUpdated(result: BillingClientResultType, purchases: List<Purchase>?)
    }

    var updatesListener: UpdatesListener? = null

    /** Google Play's billing service cannot be reached here: its stand-in (stubs/java) answers. */
    val client: BillingClient = BillingServiceStandIn(this)

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        LogInstrumentation.v(TAG, "[onPurchasesUpdated] result=$result, purchases=$purchases")
        // With no listener the update is dropped.
        updatesListener?.onPurchaseUpdated(result.toResultType(), purchases)
    }

    /** Connects to Google Play, unless connected already; OK once the client is ready. */
    suspend fun connect(): BillingClientResultType {
        if (client.isReady) return BillingClientResultType.OK
        return suspendCancellableCoroutine { continuation ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (continuation.isActive) continuation.resume(result.toResultType())
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) continuation.resume(BillingClientResultType.ERROR)
                }
            })
        }
    }

    fun areSubscriptionsSupported(): Boolean =
        client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode ==
            BillingClient.BillingResponseCode.OK

    /** The details of [productId] of [productType] ("inapp" or "subs"), or null when unknown. */
    suspend fun queryProductDetails(productId: String, productType: String): ProductDetails? {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                )
            )
            .build()
        return suspendCancellableCoroutine { continuation ->
            client.queryProductDetailsAsync(params) { result, details ->
                val found = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    details.firstOrNull { it.productId == productId }
                } else {
                    null
                }
                if (continuation.isActive) continuation.resume(found)
            }
        }
    }

    /** The purchases the user owns of [productType]; empty when the query fails. */
    suspend fun queryOwnedPurchases(productType: String): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        return suspendCancellableCoroutine { continuation ->
            client.queryPurchasesAsync(params) { result, purchases ->
                val owned = if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else emptyList()
                if (continuation.isActive) continuation.resume(owned)
            }
        }
    }

    /**
     * Shows the purchase screen for [productDetails] and waits for its outcome: the result and
     * the purchases it reported.
     */
    suspend fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
    ): Pair<BillingClientResultType, List<Purchase>?> = suspendCancellableCoroutine { continuation ->
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .apply {
                // A subscription is bought through one of its offers.
                productDetails.subscriptionOfferDetails?.firstOrNull()?.let { setOfferToken(it.offerToken) }
            }
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()
        updatesListener = UpdatesListener { result, purchases ->
            updatesListener = null
            if (continuation.isActive) continuation.resume(result to purchases)
        }
        continuation.invokeOnCancellation { updatesListener = null }
        val launchResult = client.launchBillingFlow(activity, flowParams)
        if (launchResult.responseCode != BillingClient.BillingResponseCode.OK) {
            updatesListener = null
            if (continuation.isActive) continuation.resume(launchResult.toResultType() to null)
        }
    }

    /** Acknowledges [purchase], which Google Play otherwise refunds after three days. */
    suspend fun acknowledgePurchase(purchase: Purchase): BillingClientResultType {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        return suspendCancellableCoroutine { continuation ->
            client.acknowledgePurchase(params) { result ->
                if (continuation.isActive) continuation.resume(result.toResultType())
            }
        }
    }

    companion object {
        const val TAG = "BillingClientMapper"

        /** Codes other than these four are all ERROR. */
        fun BillingResult.toResultType(): BillingClientResultType = when (responseCode) {
            BillingClient.BillingResponseCode.OK -> BillingClientResultType.OK
            BillingClient.BillingResponseCode.USER_CANCELED -> BillingClientResultType.USER_CANCELED
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> BillingClientResultType.ITEM_ALREADY_OWNED
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> BillingClientResultType.ITEM_NOT_OWNED
            else -> BillingClientResultType.ERROR
        }
    }
}
