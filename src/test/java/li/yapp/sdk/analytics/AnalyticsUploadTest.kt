package li.yapp.sdk.analytics

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.net.URL
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * The Data Hub upload: opening More and then Shops queues a screen record for each, and the
 * upload worker (run by WorkManager's test driver once its network constraint is met) posts them
 * to the replacement server's tracking endpoint.
 */
class AnalyticsUploadTest : AppTest("analytics-test") {
    @Test
    fun openedScreensAreQueuedAndUploaded() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build(),
        )
        server.start()
        driver.launch(null)
        assertTrue(driver.tap("More"))
        assertTrue(driver.tap("Shops"))

        val tag = YappliDataHubProxy.Worker::class.java.name
        val queued = WorkManager.getInstance(app).getWorkInfosByTag(tag).get()
        assertTrue(queued.toString(), queued.isNotEmpty())
        queued.forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
        driver.settle()
        val states = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().map { it.state }
        assertTrue(states.toString(), states.all { it == WorkInfo.State.SUCCEEDED })

        val uploaded = URL(server.base + "api/analytics/tracking?all").readText()
        assertTrue(uploaded, "\\\"screenName\\\":\\\"More\\\"" in uploaded)
        assertTrue(uploaded, "\\\"screenName\\\":\\\"Shops\\\"" in uploaded)
    }
}
