/*
 * Asks the billing manager to restore the given product, passing along the redirect config, but
 * only when the context is an Activity; any other context is ignored.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.Context
import li.yapp.sdk.core.domain.entity.BillingProductId
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig

internal suspend inline fun billingRestoreCoroutine(context: Context, billingManager: BillingManager, productId: String, redirectConfig: YLRedirectConfig) {
    if (context is Activity) {
        billingManager.doRestore(context, BillingProductId(productId), redirectConfig)
    }
}
