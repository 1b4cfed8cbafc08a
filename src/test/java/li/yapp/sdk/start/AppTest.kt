package li.yapp.sdk.start

import java.io.File
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A test that drives the app from its start ([driver], pictures under target/[pictures]) against
 * the replacement server ([server], which each test starts; the app is pointed at it before it
 * starts).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest(pictures: String) {
    protected val driver = ScreenDriver(File("target/$pictures"))

    @After
    fun closeAppAndServer() {
        driver.close()
        server.stop()
    }

    companion object {
        @JvmStatic
        protected val server = TestServer()

        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheServer() {
            System.setProperty(TestServer.PROPERTY, server.base)
        }
    }
}
