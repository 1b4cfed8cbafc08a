/*
 * Fetches the popup feed through the launcher's popup use case, passing the URI as a string.
 */
package app.telretor.coroutine

import android.net.Uri
import li.yapp.sdk.features.telretor.view.TelreTorPopupLauncher

internal class TelreTorPopupFeedFetcher(
    private val launcher: TelreTorPopupLauncher,
    private val uri: Uri,
) {
    suspend fun fetch() = launcher.telreTorPopupUseCase
        .fetchFeed(uri.toString())
}
