package li.yapp.sdk.introduction

import java.io.File
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The introduction at the first start: the server's activation (the sample posted to the replacement
 * server, which then serves it) lists two web pages (stubs/server/data/web/intro1.html, intro2.html); their
 * native links step from the first to the second, then to the main screen.
 */
class IntroductionTest : AppTest("introduction-test") {
    @Test
    fun pagesStepThroughToTheMainScreen() {
        server.start()
        server.post("api/activation", File("stubs/server/data/samples/activation-introduction.json").readText())
        driver.launch(null)
        assertTrue(driver.texts().toString(), "Welcome aboard" in driver.texts())
        assertTrue(driver.tap("Next"))
        assertTrue(driver.texts().toString(), "Collect points" in driver.texts())
        assertTrue(driver.tap("Start"))
        assertEquals(YLMainActivity::class.java, driver.top?.javaClass)
        assertTrue(driver.texts().toString(), "News" in driver.texts())
    }
}
