package li.yapp.sdk.healthcare

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import li.yapp.sdk.start.AppTest
import li.yapp.stubs.healthconnect.HealthConnectStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The step-count tab (api/healthcare/1: target 8000): without Health Connect's read permission it
 * asks Health Connect for it; once granted, with a week of steps, it shows today's steps against
 * the target and a bar per day of the week; tapping a day shows its steps in the graph's popup.
 */
class HealthCareTest : AppTest("healthcare-test") {
    @Test
    fun asksForThePermissionThenShowsTodayAgainstTheTargetAndTheWeek() {
        val healthConnect = HealthConnectStandIn.getInstance()
        healthConnect.reset()
        server.start()
        driver.launch("https://service.example/api/tab/healthcare/1")
        val request = shadowOf(driver.top).nextStartedActivityForResult?.intent?.action.orEmpty()
        assertTrue(request, request.endsWith("REQUEST_HEALTH_PERMISSIONS") || request.endsWith("REQUEST_PERMISSIONS"))

        healthConnect.setDailySteps(listOf(4200L, 9100L, 6100L, 8800L, 10400L, 7300L, 5600L))
        healthConnect.setPermissionGranted(true)
        assertTrue(driver.tap("Reload"))
        val days = (6L downTo 0L).map { LocalDate.now().minusDays(it).format(DateTimeFormatter.ofPattern("M/d")) }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("5600", "Target: 8000 steps", "Last 7 days") + days))
        // Tapping today's bar label opens the graph's popup with that day's steps and date.
        assertTrue(driver.tap(days.last()))
        val popup = driver.texts()
        assertTrue(popup.toString(), popup.containsAll(listOf("5,600", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")))))
        driver.picture()
    }
}
