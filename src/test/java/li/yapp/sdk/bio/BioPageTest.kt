package li.yapp.sdk.bio

import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The sample free-layout page (stubs/server/data/api/tab/bio/1.json) opened as a link: its cells
 * come from the server, and a cell's link opens the sample form.
 */
class BioPageTest : AppTest("bio-test") {
    @Test
    fun showsCellsAndFollowsALink() {
        server.start()
        driver.launch("https://service.example/api/tab/bio/1")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Welcome to our shop", "Contact us", "Today's offer")))

        assertTrue(driver.tap("Contact us"))
        assertTrue(driver.texts().toString(), "Tell us about you" in driver.texts())
    }
}
