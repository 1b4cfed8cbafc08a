/*
 * Suspend lambda that passes its stored URI, URL, title, HTML and type to the router's redirect
 * for the main activity when launched; the scope argument is ignored.
 */
package app.billing

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.YLMainActivity

class RedirectRoutingCoroutine(
    val router: Router,
    val activity: YLMainActivity,
    val uri: Uri,
    val url: String,
    val title: String,
    val html: String,
    val type: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        router.redirect(activity, uri, url, title, html, type)
    }
}
