package li.yapp.sdk.redirect

import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The redirect tab: its link answers 302 (stubs/server/data/api/tab/redirect/1.302), and the tab
 * shows the screen of the location, the sample free-layout page.
 */
class RedirectTest : AppTest("redirect-test") {
    @Test
    fun redirectTabShowsItsLocation() {
        server.start()
        driver.launch("https://service.example/api/tab/redirect/1")
        val texts = driver.texts()
        assertTrue(texts.toString(), "Welcome to our shop" in texts)
    }
}
