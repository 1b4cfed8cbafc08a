package li.yapp.sdk.atom

import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The atom page of the sample data (stubs/server/data/api/tab/atom/1.json) opened by its link, on a
 * screen tall enough for all its blocks: the blocks' texts, the data-loaded items, the unknown
 * block's message, and the title button's link to the catalog.
 */
@Config(qualifiers = "h1200dp")
class AtomPageTest : AppTest("atom-test") {
    @Test
    fun atomPageShowsItsBlocksAndFollowsAButtonLink() {
        server.start()
        driver.launch("https://service.example/api/tab/atom/1")
        // The link opens the page over the main screen, and the blocks' data loads after it.
        repeat(5) { if ("Store hours for the holidays" !in driver.texts()) driver.settle() }
        val texts = driver.texts()
        driver.picture()
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "Welcome to the shop", "Our picks", "See all", "Canvas tote bag", "Ceramic mug",
            "Store hours for the holidays", "Open coupons", "This content cannot be shown.",
        )))

        assertTrue(driver.tap("See all"))
        val catalog = driver.texts()
        driver.picture()
        assertTrue(catalog.toString(), "Ceramic mug" in catalog)
        assertFalse(catalog.toString(), "Our picks" in catalog)
    }
}
