/*
 * Launches a coroutine that asks the stampcard fragment to put a stamp for the given URI, passing
 * along the activity, which may be null.
 */
package app.callbacks

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment

fun CoroutineScope.putStampCoroutine(
    fragment: YLStampcardFragment,
    activity: FragmentActivity?,
    uri: String
): Job = launch {
    fragment.requestPutStamp(activity, uri)
}
