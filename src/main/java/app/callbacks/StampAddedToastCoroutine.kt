/*
 * Launches a coroutine that waits one second, then shows a short toast saying a stamp was added,
 * unless the fragment has lost its activity by then.
 */
package app.callbacks

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment

fun CoroutineScope.stampAddedToastCoroutine(
    fragment: YLStampcardFragment
): Job = launch {
    delay(1000)
    fragment.activity?.let {
        Toast.makeText(it, R.string.message_stampcard_added_stamp, Toast.LENGTH_SHORT).show()
    }
}
