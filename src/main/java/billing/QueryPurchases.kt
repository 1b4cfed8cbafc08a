package billing

import com.android.billingclient.api.Purchase
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import li.yapp.sdk.core.extension.filterNotNullValues
import li.yapp.sdk.core.support.BillingClientMapper

/**
 * Queries the purchases that have already been made for this customer. The purchases are grouped
 * by product type ("inapp" or "subs").
 *
 * @return [Map] where:
 * - Key is a [String] indicating the product type: "inapp" or "subs"
 * - Value is the purchases owned of that product type (empty when the query failed). Product
 * types whose query threw or is not supported are left out.
 */
suspend fun BillingClientMapper.queryPurchases(): Map<String, List<Purchase>> = coroutineScope {
    LogInstrumentation.v(BillingClientMapper.TAG, "[queryPurchases]")
    // Both queries start at once, and coroutineScope waits for the two of them before the map is
    // built.
    val inApp = async {
        // An IllegalStateException from the query becomes null, so only that product type is
        // dropped.
        try {
            queryOwnedPurchases("inapp")
        } catch (e: IllegalStateException) {
            null
        }
    }

    val subs = async {
        // When subscriptions are not supported, no query is sent and "subs" is left out.
        if (areSubscriptionsSupported()) {
            try {
                queryOwnedPurchases("subs")
            } catch (e: IllegalStateException) {
                null
            }
        } else null
    }

    // The result is empty when both queries fail or are skipped.
    mapOf(
        "inapp" to inApp.await(),
        "subs" to subs.await(),
    ).filterNotNullValues()
}
