/*
 * Suspend lambda that, when run in a coroutine scope, redirects the activity through the router's
 * fake entry using the first launch info's URI, so the list must be non-empty.
 */
package app.billing

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.entity.AppLaunchInfo

class LaunchRedirectCoroutine(
    val activity: Activity,
    val appLaunchInfos: List<AppLaunchInfo>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val launchUri = appLaunchInfos[0].launchUri
        YLRouter.redirectToFakeEntry(activity, launchUri)
    }
}
