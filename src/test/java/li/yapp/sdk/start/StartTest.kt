package li.yapp.sdk.start

import java.io.File
import li.yapp.sdk.core.presentation.view.YLMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start against the replacement server (stubs/server) and its sample data: the main screen
 * with the layout's tabs and the More list, and the error screen when the server stops, whose
 * retry loads the layout once the server is back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private val driver = ScreenDriver(File("target/start-test"))

    companion object {
        private val server = TestServer()

        /** The setting that points the app at the server, read when the app starts. */
        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheServer() {
            System.setProperty(TestServer.PROPERTY, server.base)
        }
    }

    @After
    fun tearDown() {
        driver.close()
        server.stop()
    }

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
