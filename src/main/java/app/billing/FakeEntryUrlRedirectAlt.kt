/*
 * Takes the same steps as FakeEntryUrlRedirect: it derives a config from redirectConfig with entry
 * as its fake entry and routes to it through YLRouter.redirectToUrl.
 */
package app.billing

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig

internal suspend fun BillingManager.FakeEntryUrlRedirectAlt(redirectConfig: YLRedirectConfig, entry: String) {
    val config = redirectConfig.newBuilder()
        .fakeEntry(entry)
        .build()
    YLRouter.redirectToUrl(
        config
    )
}
