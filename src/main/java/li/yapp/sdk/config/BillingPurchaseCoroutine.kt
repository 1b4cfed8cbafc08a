/*
 * Starts an in-app purchase of the given product through the billing manager, but only when the
 * context is an Activity; otherwise it does nothing.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.Context
import li.yapp.sdk.core.domain.entity.BillingProductId
import li.yapp.sdk.core.presentation.BillingManager

internal suspend inline fun billingPurchaseCoroutine(context: Context, billingManager: BillingManager, productId: String) {
    if (context is Activity) {
        billingManager.doInAppPurchase(context, BillingProductId(productId))
    }
}
