package li.yapp.sdk.start

import li.yapp.sdk.core.presentation.view.YLMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The start against the replacement server (stubs/server) and its sample data: the main screen
 * with the layout's tabs and the More list, and the error screen when the server stops, whose
 * retry loads the layout once the server is back.
 */
class StartTest : AppTest("start-test") {
    @Test
    fun mainScreenShowsTabsAndMoreAndRetriesAfterTheServerStops() {
        server.start()
        driver.launch(null, follow = false)
        server.stop()
        driver.settle()
        assertEquals(YLMainActivity::class.java, driver.top?.javaClass)
        assertTrue(driver.texts().toString(), "Reload" in driver.texts())

        server.start()
        assertTrue(driver.tap("Reload"))
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("News", "Coupons", "Catalog", "More")))

        assertTrue(driver.tap("More"))
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Web", "Shops")))
        driver.picture()
    }
}
