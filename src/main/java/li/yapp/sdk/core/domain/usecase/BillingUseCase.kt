package li.yapp.sdk.core.domain.usecase

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import li.yapp.sdk.core.support.BillingClientMapper
import li.yapp.sdk.core.support.BillingClientMapper.BillingClientResultType

/**
 * Buying, subscribing and restoring the app's in-app products through Google Play. A failed
 * Result means the product could not be dealt with at all (no billing, unknown product); what the
 * user or Google Play decided is in the [ProductResult].
 */
class BillingUseCase(
    private val billingClientMapper: BillingClientMapper
) {
    /** The outcome for a product, with its details when they could be read. */
    data class ProductResult(
        val result: BillingClientResultType,
        val productDetails: ProductDetails?,
    )

    /** Buys the one-time product [productId]. */
    suspend fun buy(productId: String, activity: Activity): Result<ProductResult> =
        purchase(productId, BillingClient.ProductType.INAPP, activity)

    /** Subscribes to [productId]. */
    suspend fun subscribe(productId: String, activity: Activity): Result<ProductResult> =
        purchase(productId, BillingClient.ProductType.SUBS, activity)

    /**
     * Looks for a purchase of [productId] the user already owns, one-time or subscription: OK
     * when there is one (acknowledged now if it was not yet), ITEM_NOT_OWNED when there is none.
     */
    suspend fun restore(productId: String): Result<ProductResult> = runCatching {
        connect()
        val productTypes = buildList {
            add(BillingClient.ProductType.INAPP)
            if (billingClientMapper.areSubscriptionsSupported()) add(BillingClient.ProductType.SUBS)
        }
        for (productType in productTypes) {
            val purchase = billingClientMapper.queryOwnedPurchases(productType)
                .firstOrNull { it.products.contains(productId) && it.purchaseState == Purchase.PurchaseState.PURCHASED }
                ?: continue
            val details = billingClientMapper.queryProductDetails(productId, productType)
            return@runCatching ProductResult(acknowledge(purchase), details)
        }
        ProductResult(BillingClientResultType.ITEM_NOT_OWNED, null)
    }

    private suspend fun purchase(productId: String, productType: String, activity: Activity): Result<ProductResult> = runCatching {
        connect()
        val details = billingClientMapper.queryProductDetails(productId, productType)
            ?: throw NoSuchElementException("unknown product: $productId")
        val (result, purchases) = billingClientMapper.launchBillingFlow(activity, details)
        if (result != BillingClientResultType.OK) return@runCatching ProductResult(result, details)
        val purchased = purchases.orEmpty().filter {
            it.products.contains(productId) && it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        // A pending purchase (paid later) is not a purchase yet.
        if (purchased.isEmpty()) return@runCatching ProductResult(BillingClientResultType.ERROR, details)
        val acknowledged = purchased.map { acknowledge(it) }
        ProductResult(acknowledged.firstOrNull { it != BillingClientResultType.OK } ?: BillingClientResultType.OK, details)
    }

    private suspend fun connect() {
        val result = billingClientMapper.connect()
        if (result != BillingClientResultType.OK) throw IllegalStateException("billing unavailable: $result")
    }

    /** OK for an acknowledged purchase; ITEM_ACKNOWLEDGE when acknowledging failed. */
    private suspend fun acknowledge(purchase: Purchase): BillingClientResultType {
        if (purchase.isAcknowledged) return BillingClientResultType.OK
        return if (billingClientMapper.acknowledgePurchase(purchase) == BillingClientResultType.OK) {
            BillingClientResultType.OK
        } else {
            BillingClientResultType.ITEM_ACKNOWLEDGE
        }
    }
}
