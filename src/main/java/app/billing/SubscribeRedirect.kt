/*
 * Starts a subscription for productId and shows the matching redirect or dialog, in the same shape
 * as RestorePurchaseRedirect. With no next link, nothing is bought and the not-buy-content dialog
 * appears. When isPreview is true, SubscribePreviewRedirect runs whatever the result. Otherwise
 * the result type picks the success redirect, the completion dialog or the not-purchased dialog.
 * All UI work runs on the manager's dispatcher.
 */
package app.billing

import android.app.Activity
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.support.BillingClientMapper

internal suspend fun BillingManager.SubscribeRedirect(activity: Activity, productId: String, redirectConfig: YLRedirectConfig) {

    val launchInfos = appLaunchInfoRepository.getAppLaunchInfoList()
    val nextLink = getNextLink(launchInfos, productId)

    LogInstrumentation.d(TAG,"nextLink = $nextLink")

    if (nextLink.isNotEmpty()) {
        LogInstrumentation.d(TAG,"subscribe ")
        val restorePurchaseResult = billingUseCase.subscribe(productId,activity)
        // A failed subscribe becomes null here, and when(null) matches neither listed type, so
        // failures show the not-purchased dialog.
        val purchaseResult =  restorePurchaseResult.getOrNull()

        if ((activity.application as BaseApplication).isPreview) {
            LogInstrumentation.d(TAG,"subscribe isPreview")
            withContext(dispatcher) {
                SubscribePreviewRedirect(activity, nextLink, redirectConfig)
            }
        }
        else {
            LogInstrumentation.v(TAG,"[redirectToActivity][subscription][onSuccess] purchaseResult=$purchaseResult")

            val productDetails = purchaseResult?.productDetails
            when (purchaseResult?.result) {
                BillingClientMapper.BillingClientResultType.OK -> {
                    // Details can be null; then only the purchase event is skipped.
                    if (productDetails != null) {
                        (sendPurchaseEvent(activity, productId, productDetails))
                    }
                    withContext(dispatcher) {
                        SubscribeSuccessRedirect(activity, nextLink, redirectConfig)
                    }
                }
                BillingClientMapper.BillingClientResultType.ITEM_ALREADY_OWNED,
                BillingClientMapper.BillingClientResultType.ITEM_ACKNOWLEDGE -> {
                    // Already-owned or acknowledged items show the completion dialog instead of
                    // the success redirect. The factory gets the BillingManager as this, and its
                    // return value is cast to a CoroutineScope receiver block so withContext can
                    // run it on dispatcher.
                    withContext(dispatcher,
                        ShowSubscriptionCompleteDialogCoroutine(activity, null, nextLink, this, redirectConfig) as suspend CoroutineScope.() -> Unit
                    )
                }
                else -> {
                    withContext(dispatcher,
                        ShowNotPurchaseDialogCoroutine(this, activity, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
    }
    else {
        // nextLinkが取得出来なかった場合の処理
        withContext(dispatcher,
            ShowNotBuyContentDialogCoroutine(this, activity, null) as suspend CoroutineScope.() -> Unit
        )
    }

}
