/*
 * Hands an incentive link to the router, which gets the host activity, the link's href parsed into
 * a Uri, and the link's type unchanged.
 */
package healthconnect

import android.net.Uri
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment

internal suspend fun HealthConnectFragment.HealthConnectLinkRedirect(link: HealthData.Incentive.Link) {
    router.redirect(requireActivity(), Uri.parse(link.href), link.type)
}
