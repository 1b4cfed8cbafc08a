package li.yapp.sdk.start

import java.io.File
import li.yapp.sdk.features.notification.presentation.util.NotificationDialogRequestReceiver
import li.yapp.stubs.healthconnect.HealthConnectStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start (run by ./start, not by the tests): the app from its launcher activity against the
 * replacement server named in yl.api.base, optionally opening the link in start.link (or as a tap
 * on the push notification whose id is start.push would open it), then tapping the texts in
 * start.taps ("|" between them) in order; a step "HINT=VALUE" types VALUE into the empty text
 * field showing the hint HINT. The device is at start.location ("lat,lng") if set, Health Connect
 * shares the daily steps in start.steps ("n,n,...", oldest first, today last; unset: the read
 * permission is not granted), the resource qualifiers are start.qualifiers, and the files in
 * start.post ("PATH=FILE,...") are posted to the server first; with start.barcode set, the device
 * has a back camera that sees a QR code of that text (li.yapp.stubs.camera.CameraStandIn). Prints each screen's visible texts
 * and saves a PNG of each screen under target/start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val driver = ScreenDriver(File("target/start"))
        // An empty step taps the first element described by no text (a PDF book's page).
        val taps = System.getProperty("start.taps").orEmpty().takeIf { it.isNotEmpty() }?.split('|').orEmpty()
        try {
            val push = System.getProperty("start.push").orEmpty()
            System.getProperty("start.qualifiers").orEmpty().takeIf { it.isNotEmpty() }?.let { RuntimeEnvironment.setQualifiers(it) }
            System.getProperty("start.post").orEmpty().split(',').filter { '=' in it }.forEach {
                val (path, file) = it.split('=', limit = 2)
                TestServer.post(System.getProperty(TestServer.PROPERTY), path, File(file).readText())
            }
            System.getProperty("start.location").orEmpty().split(',').mapNotNull { it.trim().toDoubleOrNull() }
                .takeIf { it.size == 2 }?.let { (lat, lng) -> driver.locate(lat, lng) }
            System.getProperty("start.steps").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
                .takeIf { it.isNotEmpty() }?.let { HealthConnectStandIn.getInstance().apply { setDailySteps(it); setPermissionGranted(true) } }
            if (!System.getProperty("start.barcode").isNullOrEmpty()) addBackCamera()
            driver.launch(System.getProperty("start.link"), extras = if (push.isEmpty()) emptyMap() else mapOf(PUSH_EXTRA to push))
            show(driver, "start")
            taps.forEach { text ->
                val (hint, value) = text.split('=', limit = 2).let { it[0] to it.getOrNull(1) }
                when {
                    value == null -> if (!driver.tap(text)) println("No visible \"$text\" to tap.")
                    !driver.type(hint, value) -> println("No empty field \"$hint\" to type in.")
                }
                show(driver, if (value == null) "tap \"$text\"" else "type \"$value\" in \"$hint\"")
            }
        } finally {
            driver.close()
        }
    }

    private companion object {
        /** The extra by which a tapped push notification names itself. */
        const val PUSH_EXTRA = NotificationDialogRequestReceiver.EXTRA_NOTIFICATION_ID
    }

    private fun show(driver: ScreenDriver, step: String) {
        val picture = driver.picture()
        println("== $step: ${driver.top?.javaClass?.simpleName} (${picture ?: "no picture"})")
        driver.texts().forEach { println("   $it") }
        driver.pageUrls().forEach { println("   (web page $it)") }
    }
}
