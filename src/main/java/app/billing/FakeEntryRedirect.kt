/*
 * Routes the activity to the fake entry at the first launch info's URI; an empty list makes
 * launchInfos[0] throw.
 */
package app.billing

import android.app.Activity
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.entity.AppLaunchInfo
import li.yapp.sdk.core.presentation.BillingManager

internal suspend fun BillingManager.FakeEntryRedirect(activity: Activity,launchInfos: List<AppLaunchInfo>) {

    var launchUri = launchInfos[0].launchUri

    YLRouter.redirectToFakeEntry(activity, launchUri)

}
