/*
 * Builds a config from redirectConfig's builder with its fake entry set to entry, then hands only
 * that built config to YLRouter.redirectToUrl.
 */
package app.billing

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig

internal suspend fun BillingManager.FakeEntryUrlRedirect(redirectConfig: YLRedirectConfig, entry: String) {
    val config = redirectConfig.newBuilder()
        .fakeEntry(entry)
        .build()
    YLRouter.redirectToUrl(
        config
    )
}
