package li.yapp.sdk.features.news.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultCallback
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity

/**
 * Opens the news entry chosen in [YLPrSearchActivity] (its result: the entry's link) on the main
 * activity; a cancelled search opens nothing.
 */
class YLPrSearchActivityResultCallback(
    private val router: Router,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope,
) : AnywhereActivityResultCallback {

    override fun onReceivedActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        val href = data.getStringExtra(YLPrSearchActivity.EXTRA_HREF).orEmpty()
        if (href.isEmpty()) return
        val type = data.getStringExtra(YLPrSearchActivity.EXTRA_TYPE)
        val title = data.getStringExtra(YLPrSearchActivity.EXTRA_TITLE).orEmpty()
        // Called while the search activity finishes; the route runs once the main activity is back.
        coroutineScope.launch {
            router.redirectOnMainActivity(Uri.parse(href), type?.ifEmpty { null }, title = title)
        }
    }
}
