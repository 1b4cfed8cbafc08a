/*
 * Suspends until WorkManager reports the work infos tagged with the Data Hub proxy worker's class
 * name, then returns that first snapshot.
 */
package li.yapp.sdk.analytics

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun WorkManagerImpl.queryWorkInfoByTagCoroutine(): List<WorkInfo> {
    return suspendCoroutine { continuation ->
        val liveData = getWorkInfosByTagLiveData(YappliDataHubProxy.Worker::class.java.name)
        // Resumes the coroutine with the first emitted work infos and stops observing
        liveData.observeForever(object : Observer<List<WorkInfo>> {
            override fun onChanged(value: List<WorkInfo>) {
                // Detaching before resuming keeps later emissions from resuming the continuation a
                // second time, which would throw.
                liveData.removeObserver(this)
                continuation.resume(value)
            }
        })
    }
}
