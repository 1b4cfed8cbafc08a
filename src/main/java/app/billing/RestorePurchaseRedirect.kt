/*
 * Restores a purchase of productId and redirects by outcome, but only when getNextLink finds a
 * link for the product in the launch infos. Otherwise RestoreNoLinkRedirect runs and no restore is
 * attempted. When the app is a preview, the restore still runs but its result is ignored in favour
 * of RestorePreviewRedirect. Every redirect runs on the manager's dispatcher.
 */
package app.billing

import android.app.Activity
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.withContext
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.support.BillingClientMapper

internal suspend fun BillingManager.RestorePurchaseRedirect(activity: Activity, productId: String, redirectConfig: YLRedirectConfig) {

    val launchInfos = appLaunchInfoRepository.getAppLaunchInfoList()
    val nextLink = getNextLink(launchInfos, productId)

    LogInstrumentation.d(TAG,"nextLink = $nextLink")

    // nextLink getに失敗していたら復元処理を行わない
    if (nextLink.isNotEmpty()) {
        LogInstrumentation.d(TAG,"restore")
        // getOrNull turns a failed restore into null, which the when below sends to the else
        // branch, so a thrown error and an unlisted result type both end in RestoreErrorRedirect.
        val restorePurchaseResult = billingUseCase.restore(productId)
        val purchaseResult =  restorePurchaseResult.getOrNull()

        // The cast requires the activity's Application to be a BaseApplication, or it throws
        // ClassCastException.
        if ((activity.application as BaseApplication).isPreview) {
            LogInstrumentation.d(TAG,"restore isPreview")
            withContext(dispatcher) {
                RestorePreviewRedirect(activity, nextLink, redirectConfig)
            }
        }
        else {
            LogInstrumentation.v(TAG,"[redirectToActivity][restore][onSuccess] purchaseResult=$purchaseResult")

            val productDetails = purchaseResult?.productDetails
            when (purchaseResult?.result) {
                BillingClientMapper.BillingClientResultType.OK -> {
                    // Missing product details only skip the purchase event; the success redirect
                    // still happens.
                    if (productDetails != null) {
                        (sendPurchaseEvent(activity, productId, productDetails))
                    }
                    withContext(dispatcher) {
                        RestoreSuccessRedirect(activity, nextLink, redirectConfig)
                    }
                }
                BillingClientMapper.BillingClientResultType.ITEM_ALREADY_OWNED,
                BillingClientMapper.BillingClientResultType.ITEM_ACKNOWLEDGE -> {
                    withContext(dispatcher) {
                        RestoreFailedRedirect(activity, nextLink, redirectConfig)
                    }
                }
                else -> {
                    // リストアに失敗
                    withContext(dispatcher) {
                        RestoreErrorRedirect(activity)
                    }
                }

            }

        }
    }
    else {
        // nextLinkが取得出来なかった場合の処理
        withContext(dispatcher) {
            RestoreNoLinkRedirect(activity)
        }
    }

}
