/*
 * Builds a stamp request URI by joining the tab bar link's href and the pending stamp parameter
 * with "&", sends it, then clears the pending parameter.
 */
package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment

fun CoroutineScope.putStampFromLinkCoroutine(
    fragment: YLStampcardFragment
): Job = launch {
    val paramUri = fragment.tabbarLink.href + "&" + fragment.pendingStampParam
    fragment.requestPutStamp(fragment.activity, paramUri)
    fragment.pendingStampParam = null
}
