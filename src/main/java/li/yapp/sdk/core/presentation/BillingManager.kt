package li.yapp.sdk.core.presentation

import android.app.Activity
import app.billing.BuyProductRedirect
import app.billing.FakeEntryUrlRedirect
import app.billing.FakeEntryUrlRedirectAlt
import app.billing.RestorePurchaseRedirect
import app.billing.SubscribeRedirect
import com.android.billingclient.api.ProductDetails
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.data.AppLaunchInfoRepository
import li.yapp.sdk.core.domain.entity.AppLaunchInfo
import li.yapp.sdk.core.domain.entity.BillingProductId
import li.yapp.sdk.core.domain.usecase.BillingUseCase
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.di.IoDispatcher
import li.yapp.sdk.di.MainDispatcher
import li.yapp.sdk.support.YLAppsFlyer

/**
 * The in-app purchases behind the app's links: buying a product, subscribing and restoring a
 * purchase through Google Play, then opening what the product unlocks (its app link) or telling
 * the user why not. When Google Play's billing cannot be reached, nothing counts as purchased.
 */
class BillingManager internal constructor(
    internal val billingUseCase: BillingUseCase,
    internal val appLaunchInfoRepository: AppLaunchInfoRepository,
    @ApplicationCoroutineScope private val applicationScope: CoroutineScope,
    @MainDispatcher internal val dispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    internal val TAG = "BillingManager"

    /** Buys [productId], then opens the first app link. Runs on after the call returns. */
    fun doInAppPurchase(activity: Activity, productId: BillingProductId) {
        applicationScope.launch(ioDispatcher) { BuyProductRedirect(productId.value, activity) }
    }

    /** Subscribes to [productId], then opens its app link. Runs on after the call returns. */
    fun doSubscribe(activity: Activity, productId: BillingProductId, redirectConfig: YLRedirectConfig) {
        applicationScope.launch(ioDispatcher) { SubscribeRedirect(activity, productId.value, redirectConfig) }
    }

    /** Restores a purchase of [productId], then opens its app link. Runs on after the call returns. */
    fun doRestore(activity: Activity, productId: BillingProductId, redirectConfig: YLRedirectConfig) {
        applicationScope.launch(ioDispatcher) { RestorePurchaseRedirect(activity, productId.value, redirectConfig) }
    }

    /** The app link [productId] unlocks; empty when no app link is sold as it. */
    internal fun getNextLink(launchInfos: List<AppLaunchInfo>, productId: String): String =
        launchInfos.firstOrNull { it.productId.value == productId }?.launchUri.orEmpty()

    /** Tells the analytics SDKs of the purchase, with the price of its first offer. */
    internal fun sendPurchaseEvent(activity: Activity, productId: String, productDetails: ProductDetails) {
        val oneTime = productDetails.oneTimePurchaseOfferDetails
        val subscriptionPhase = productDetails.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.firstOrNull()
        val priceAmountMicros = oneTime?.priceAmountMicros ?: subscriptionPhase?.priceAmountMicros
        val currency = oneTime?.priceCurrencyCode ?: subscriptionPhase?.priceCurrencyCode
        val revenue = priceAmountMicros?.let { (it / 1_000_000.0).toString() }
        LogInstrumentation.d(TAG, "[sendPurchaseEvent] productId=$productId, revenue=$revenue, currency=$currency")
        YLAppsFlyer.sendPurchaseEvent(activity, revenue, productId, currency, productDetails.name)
    }

    /** The purchase ended without one (cancelled or refused by Google Play). */
    internal fun PurchaseFailureRedirect(activity: Activity) {
        showNotPurchaseDialog(activity)
    }

    /** The purchase could not start: no billing here, or an unknown product. */
    internal fun PurchaseErrorRedirect(activity: Activity) {
        activity.showConfirmMessageDialog(R.string.billing_title_error, R.string.billing_message_unavailable)
    }

    /** The preview app opens the link without a purchase. */
    internal suspend fun RestorePreviewRedirect(activity: Activity, nextLink: String, redirectConfig: YLRedirectConfig) {
        FakeEntryUrlRedirect(redirectConfig, nextLink)
    }

    internal fun RestoreSuccessRedirect(activity: Activity, nextLink: String, redirectConfig: YLRedirectConfig) {
        activity.showConfirmMessageDialog(null, R.string.billing_message_restored, cancelable = false) {
            applicationScope.launch(dispatcher) { FakeEntryUrlRedirect(redirectConfig, nextLink) }
        }
    }

    /** The purchase is owned though it could not be acknowledged: the link opens all the same. */
    internal suspend fun RestoreFailedRedirect(activity: Activity, nextLink: String, redirectConfig: YLRedirectConfig) {
        FakeEntryUrlRedirectAlt(redirectConfig, nextLink)
    }

    /** No purchase to restore, or Google Play could not be asked. */
    internal fun RestoreErrorRedirect(activity: Activity) {
        activity.showConfirmMessageDialog(R.string.billing_title_error, R.string.billing_message_restore_error)
    }

    internal fun RestoreNoLinkRedirect(activity: Activity) {
        showNotBuyContentDialog(activity)
    }

    /** The preview app opens the link without a subscription. */
    internal suspend fun SubscribePreviewRedirect(activity: Activity, nextLink: String, redirectConfig: YLRedirectConfig) {
        FakeEntryUrlRedirect(redirectConfig, nextLink)
    }

    internal fun SubscribeSuccessRedirect(activity: Activity, nextLink: String, redirectConfig: YLRedirectConfig) {
        showSubscriptionCompleteDialog(activity, nextLink, redirectConfig)
    }

    /** No app link is sold as the product. */
    fun showNotBuyContentDialog(activity: Activity) {
        activity.showConfirmMessageDialog(R.string.billing_title_error, R.string.billing_message_not_buy_content)
    }

    fun showNotPurchaseDialog(activity: Activity) {
        activity.showConfirmMessageDialog(R.string.billing_title_error, R.string.billing_message_not_purchased)
    }

    /** Thanks for the subscription; closing it opens [nextLink]. */
    fun showSubscriptionCompleteDialog(activity: Activity, nextLink: String, redirectConfig: YLRedirectConfig) {
        activity.showConfirmMessageDialog(
            R.string.billing_title_subscribed,
            R.string.billing_message_subscribed,
            cancelable = false,
        ) {
            applicationScope.launch(dispatcher) { FakeEntryUrlRedirect(redirectConfig, nextLink) }
        }
    }
}
