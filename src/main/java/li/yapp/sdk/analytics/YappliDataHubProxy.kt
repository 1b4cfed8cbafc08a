/*
 * Queues analytics events and screen views in a local database and uploads them to the analytics
 * service through a WorkManager job. Each send call stores a JSON record with a timestamp. Unless
 * another call holds the shared mutex, it then checks on the main thread whether earlier upload
 * work tagged with the Worker class name has finished, and if so enqueues new work that needs a
 * network connection. The worker drops old records and sends up to 50 of the rest one by one,
 * deleting each after a successful call and stopping at the first failure. Screen views also carry
 * the previous screen's name and ID held in this instance.
 */
package li.yapp.sdk.analytics

import android.content.Context
import android.os.Build

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.api.service.YLAnalyticsService
import li.yapp.sdk.core.extension.getPackageInfo
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.database.YappliAnalyticsData
import li.yapp.sdk.model.database.YappliAnalyticsDataDao
import li.yapp.sdk.model.gson.YLAnalyticsRequest

@Instrumented
class YappliDataHubProxy(
    private val appContext: Context,
    private val gson: Gson,
    private val defaultManager: YLDefaultManager,
    private val yappliAnalyticsDataDao: YappliAnalyticsDataDao
) {
    /**
     * The mutex and the date format are shared by all instances; each use of the SimpleDateFormat
     * sits inside synchronized, since that class is not thread-safe.
     */
    companion object {
        private val tag = "YappliDataHubProxy"
        private val mutex = Mutex()
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
    }

    /**
     * Sent as the previous screen with the next screen view; null until the first screen view or
     * clearPrevScreenData.
     */
    var prevScreenName: String? = null
    var prevScreenNameId: String? = null

    private suspend fun sendRequest(data: YLAnalyticsRequest.Data) {
        LogInstrumentation.d(tag, "[sendRequest] data=$data")
        // The record is stored before the lock attempt, so a busy lock skips only the scheduling,
        // never the data.
        yappliAnalyticsDataDao.insert(
            YappliAnalyticsData(
                dataJson = GsonInstrumentation.toJson(gson, data),
                timestamp = synchronized(dateFormat) { dateFormat.format(Date()) }
            )
        )
        // Another caller is already checking the work queue; the stored data is sent by that run
        if (!mutex.tryLock()) {
            return
        }
        // The finally block releases the mutex even when the work query or enqueue throws, or the
        // coroutine is cancelled.
        try {
            val workManager = WorkManager.getInstance(appContext)
            // True when every earlier upload work has finished (or none exists)
            val isPreviousWorkFinished = withContext(Dispatchers.Main) {
                // observeForever must be called on the main thread, hence Dispatchers.Main; the
                // coroutine stays suspended until the LiveData's first emission.
                suspendCoroutine<Boolean> { continuation ->
                    val liveData = workManager.getWorkInfosByTagLiveData(Worker::class.java.name)
                    liveData.observeForever(SendRequestObserver(continuation, liveData))
                }
            }
            // Failed work also counts as finished, so a send after a failed upload enqueues a
            // fresh run. Pending or running work blocks a new one, and the record waits for a run
            // that reads the table after the insert.
            if (isPreviousWorkFinished) {
                with(workManager) {
                    enqueue(
                        OneTimeWorkRequestBuilder<Worker>()
                            .addTag(Worker::class.java.name)
                            .setConstraints(
                                Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build()
                            )
                            .build()
                    )
                }
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Its constructor takes more than context and parameters, so WorkManager needs a custom worker
     * factory to create it.
     */
    @Instrumented
    internal class Worker(
        private val appContext: Context,
        params: WorkerParameters,
        private val defaultManager: YLDefaultManager,
        private val activationCodeManager: ActivationManager,
        private val dao: YappliAnalyticsDataDao,
        private val api: YLAnalyticsService,
        private val adIdManager: YLAdIDManager
    ) : CoroutineWorker(appContext, params) {
        companion object {
            private val tag = "YappliDataHubProxy"
        }

        /**
         * Read once per worker; a null versionName becomes an empty string.
         */
        private val appVersionName = appContext.getPackageInfo().versionName.orEmpty()

        override suspend fun doWork(): Result {
            LogInstrumentation.d(tag, "[doWork]")
            var isFailure = false
            // The cutoff is now minus 172,800,000 ms, formatted with the same pattern as the
            // stored timestamps.
            dao.deleteDataBefore(
                (Date().apply { time = Date().time - 2L * 24 * 60 * 60 * 1000 })
                    .let { synchronized(dateFormat) { dateFormat.format(it) } } // 2日前より過去の情報は削除
            )
            // At most 50 records are sent per run; any remaining records wait for a later run.
            for (analyticsData in dao.getData(50)) {
                // Device, activation and ad ID values are read afresh for each request, while the
                // stored JSON string and the recording-time timestamp come from the record
                // unchanged.
                val request = YLAnalyticsRequest(
                    udid = defaultManager.udid,
                    sku = defaultManager.sku,
                    activationCode = activationCodeManager.activationCode.orEmpty(),
                    data = analyticsData.dataJson,
                    timestamp = analyticsData.timestamp,
                    platform = "Android",
                    platformVersion = Build.VERSION.RELEASE,
                    appVersion = appVersionName,
                    advertisingId = adIdManager.getAndRefreshIfNone(appContext)
                )
                LogInstrumentation.d(tag, "sendRequest:$request")
                try {
                    api.sendTrankingInfo(request)
                    // The delete runs only after the call returns, so a record whose call throws
                    // stays for the next run.
                    dao.delete(analyticsData)
                } catch (e: Exception) {
                    // Records already sent are deleted by now, while this one and later ones
                    // remain. failure() ends the work without a WorkManager retry.
                    isFailure = true
                    break
                }
            }
            if (isFailure) {
                return Result.failure()
            }
            return Result.success()
        }
    }

    fun clearPrevScreenData() {
        // Empty strings rather than null are then sent as the previous screen with the next screen
        // view.
        prevScreenName = ""
        prevScreenNameId = ""
    }

    /**
     * A null label becomes an empty string; category, action and value pass through as given.
     */
    suspend fun sendEventTracking(category: String?, action: String?, label: String? = null, value: Long? = null) =
        sendRequest(
            data = YLAnalyticsRequest.Data(
                category = category,
                action = action,
                label = label ?: "",
                value = value,
                externalMemberId = defaultManager.externalMemberId
            )
        )


    suspend fun sendScreenTracking(name: String?, screenNameId: String?) {
        sendRequest(
            data = YLAnalyticsRequest.Data(
                screenName = name ?: "",
                screenNameId = screenNameId ?: "",
                prevScreenName = prevScreenName,
                prevScreenNameId = prevScreenNameId,
                externalMemberId = defaultManager.externalMemberId
            )
        )
        // Updated only after sendRequest returns, so the screen just sent becomes the previous one
        // for the next call; null inputs are stored as "".
        prevScreenName = name ?: ""
        prevScreenNameId = screenNameId ?: ""
    }
}
