package li.yapp.sdk.start

import java.io.File
import java.net.ServerSocket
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
    private var server: Process? = null
    private val driver = ScreenDriver(File("target/start-test"))

    private fun startServer() {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "stubs/server/Server.java", "$port", "stubs/server/data")
            .redirectErrorStream(true).start()
        process.inputStream.bufferedReader().readLine()
        server = process
    }

    private fun stopServer() {
        server?.destroy()
        server?.waitFor()
        server = null
    }

    companion object {
        private val port = ServerSocket(0).use { it.localPort }

        /** The setting that points the app at the server, read when the app starts. */
        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheServer() {
            System.setProperty("yl.api.base", "http://127.0.0.1:$port/")
        }
    }

    @After
    fun tearDown() {
        driver.close()
        stopServer()
    }

    @Test
    fun mainScreenShowsTabsAndMoreAndRetriesAfterTheServerStops() {
        startServer()
        driver.launch(null, follow = false)
        stopServer()
        driver.settle()
        assertEquals(YLMainActivity::class.java, driver.top?.javaClass)
        assertTrue(driver.texts().toString(), "Reload" in driver.texts())

        startServer()
        assertTrue(driver.tap("Reload"))
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("News", "Coupons", "Catalog", "More")))

        assertTrue(driver.tap("More"))
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Web", "Shops")))
        driver.picture()
    }
}
