package li.yapp.sdk.routing

import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Links given to the launcher in the app's scheme (yapp:): a native browser link to a page outside
 * the deep-link allow list (api/activation.json) is refused with its message on the main screen;
 * a native full-screen link to the sample form opens the form over the tabs.
 */
class RoutingTest : AppTest("routing-test") {
    @Test
    fun linkOutsideTheAllowListIsRefused() {
        server.start()
        driver.launch("yapp://open/action/browser?url=https%3A%2F%2Fevil.example%2F")
        assertTrue(driver.texts().toString(), "This link cannot be opened." in driver.texts())
    }

    @Test
    fun fullScreenLinkOpensTheFormOverTheTabs() {
        server.start()
        driver.launch("yapp://open/action/full_screen?url=https%3A%2F%2Fservice.example%2Fapi%2Ftab%2Fform2%2F1")
        assertEquals(FullScreenFragmentActivity::class.java, driver.top?.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Tell us about you", "Nickname", "Next")))
    }
}
