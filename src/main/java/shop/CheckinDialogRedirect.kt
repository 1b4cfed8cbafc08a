/*
 * Routes the given Uri with a fixed JSON type, then dismisses the check-in dialog.
 */
package shop

import android.net.Uri
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog

internal suspend fun YLCheckinDialog.CheckinDialogRedirect(uri: Uri) {
    router.redirect(requireActivity(), uri, "application/json")
    this.dismiss()
}
