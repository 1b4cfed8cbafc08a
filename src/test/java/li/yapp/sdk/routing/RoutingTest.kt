package li.yapp.sdk.routing

import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A link given to the launcher in the app's scheme (yapp:): a native browser link to a page outside
 * the deep-link allow list (api/activation.json) is refused with its message on the main screen.
 */
class RoutingTest : AppTest("routing-test") {
    @Test
    fun linkOutsideTheAllowListIsRefused() {
        server.start()
        driver.launch("yapp://open/action/browser?url=https%3A%2F%2Fevil.example%2F")
        assertTrue(driver.texts().toString(), "This link cannot be opened." in driver.texts())
    }
}
