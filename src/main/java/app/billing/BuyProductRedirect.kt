/*
 * Buys productId and routes the activity by the purchase outcome, using the app launch infos as
 * the redirect targets. The buy call returns a Result. On success, the result type picks one of
 * three redirects. On failure, only PurchaseErrorRedirect runs, because a Result is never both.
 * Each redirect runs inside withContext on the manager's dispatcher.
 */
package app.billing

import android.app.Activity
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.support.BillingClientMapper

internal suspend fun BillingManager.BuyProductRedirect(productId: String, activity: Activity) {

    val launchInfos = appLaunchInfoRepository.getAppLaunchInfoList()

    // With no launch info nothing is bought, which also guarantees that FakeEntryRedirect's
    // launchInfos[0] lookup finds an element.
    if (launchInfos.isEmpty()) {
        return
    }

    val buyResult = billingUseCase.buy(productId,activity)
    buyResult.onSuccess { productResult ->
        LogInstrumentation.v(TAG,"[redirectToActivity][buy][onSuccess] productDetailResult=$productResult")
        when (productResult.result) {
            BillingClientMapper.BillingClientResultType.OK -> {
                if (productResult.productDetails != null) {
                    // Null product details only skip the purchase event; the launch redirect below
                    // still runs.
                    sendPurchaseEvent(activity, productId, productResult.productDetails)
                }

                withContext(dispatcher) {
                    LaunchRedirectCoroutine(activity, launchInfos).invoke(this)
                }
            }
            // Already-owned and acknowledged items go to the fake entry without sending a purchase
            // event.
            BillingClientMapper.BillingClientResultType.ITEM_ALREADY_OWNED,
            BillingClientMapper.BillingClientResultType.ITEM_ACKNOWLEDGE -> {
                withContext(dispatcher) {
                    FakeEntryRedirect(activity,launchInfos)
                }
            }
            else -> {
                // 購入に失敗
                withContext(dispatcher) {
                    PurchaseFailureRedirect(activity)
                }
            }
        }
    }
    // 購入に失敗
    if (buyResult.exceptionOrNull()!=null) {
        withContext(dispatcher) {
            PurchaseErrorRedirect(activity)
        }
    }

}
