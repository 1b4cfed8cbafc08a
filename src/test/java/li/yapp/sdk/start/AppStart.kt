package li.yapp.sdk.start

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (run by ./start, not by the tests): the app from its launcher activity against the
 * replacement server named in yl.api.base, optionally opening the link in start.link, then tapping
 * the texts in start.taps ("|" between them) in order; a step "HINT=VALUE" types VALUE into the
 * empty text field showing the hint HINT. Prints each screen's visible texts and saves
 * a PNG of each screen under target/start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val driver = ScreenDriver(File("target/start"))
        val taps = System.getProperty("start.taps").orEmpty().split('|').filter { it.isNotEmpty() }
        try {
            driver.launch(System.getProperty("start.link"))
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

    private fun show(driver: ScreenDriver, step: String) {
        val picture = driver.picture()
        println("== $step: ${driver.top?.javaClass?.simpleName} (${picture ?: "no picture"})")
        driver.texts().forEach { println("   $it") }
    }
}
