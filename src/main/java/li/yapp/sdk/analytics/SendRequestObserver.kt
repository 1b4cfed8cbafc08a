/*
 * Turns one emission of a WorkManager info LiveData into a coroutine result: true when every
 * listed work has finished, and also true for an empty list.
 */
package li.yapp.sdk.analytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SendRequestObserver(
    private val continuation: Continuation<Boolean>,
    private val liveData: LiveData<List<WorkInfo>>
) : Observer<List<WorkInfo>> {
    override fun onChanged(infos: List<WorkInfo>) {
        val isFinished = infos.all { it.state.isFinished }
        continuation.resume(isFinished)
        // Unregistering right after resuming stops a later emission from resuming the same
        // continuation again.
        liveData.removeObserver(this)
    }
}
