package li.yapp.sdk.atom

import androidx.activity.ComponentActivity
import li.yapp.sdk.start.AppTest
import li.yapp.stubs.healthconnect.HealthConnectStandIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The atom page of the sample data (stubs/server/data/api/tab/atom/1.json) opened by its link, on a
 * screen tall enough for all its blocks: the blocks' texts, the data-loaded items, the unknown
 * block's message, the health-care block with today's steps from Health Connect, and the title
 * button's link to the catalog, followed from the button and from a click on its whole block.
 */
@Config(qualifiers = "h1600dp")
class AtomPageTest : AppTest("atom-test") {
    @Test
    fun atomPageShowsItsBlocksAndFollowsAButtonLink() {
        HealthConnectStandIn.getInstance().apply { reset(); setDailySteps(listOf(3000L, 6400L)); setPermissionGranted(true) }
        server.start()
        driver.launch("https://service.example/api/tab/atom/1")
        // The link opens the page over the main screen, and the blocks' data loads after it.
        repeat(5) { if (!driver.texts().containsAll(listOf("Store hours for the holidays", "6400"))) driver.settle() }
        val texts = driver.texts()
        driver.picture()
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "Welcome to the shop", "Our picks", "See all", "Canvas tote bag", "Ceramic mug",
            "Store hours for the holidays", "Open coupons", "This content cannot be shown.",
            "Steps today", "6400",
        )))

        assertTrue(driver.tap("See all"))
        val catalog = driver.texts()
        driver.picture()
        assertTrue(catalog.toString(), "Ceramic mug" in catalog)
        assertFalse(catalog.toString(), "Our picks" in catalog)

        (driver.top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        driver.settle()
        assertTrue(driver.tap("Our picks"))
        val fromBlock = driver.texts()
        assertTrue(fromBlock.toString(), "Ceramic mug" in fromBlock)
        assertFalse(fromBlock.toString(), "Our picks" in fromBlock)
    }
}
