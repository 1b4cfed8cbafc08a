/*
 * Launches a coroutine that passes the link's href to YLRouter to redirect from the stampcard
 * fragment; the grid adapter uses it as a cell's tap action.
 */
package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment
import li.yapp.sdk.model.gson.YLLink

fun CoroutineScope.redirectToLinkCoroutine(
    fragment: YLStampcardFragment,
    link: YLLink): Job = launch {

    YLRouter.redirectToUrl(fragment, link.href)
}
