package li.yapp.sdk.bio

import android.view.View
import android.view.ViewGroup
import li.yapp.sdk.R
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * The sample stamp card (stubs/server/data/api/tab/stampcard/1.json) opened as a link shows its
 * two stamps; putting a stamp posts it to the server, and the card then shows three and says so.
 * The stamp-card list opens a tapped card.
 */
class StampCardTest : AppTest("stampcard-test") {
    @Test
    fun puttingAStampAddsOne() {
        server.start()
        driver.launch("https://service.example/api/tab/stampcard/1")
        assertEquals(driver.texts().toString(), 2, stamps(driver.top!!.window.decorView))

        assertTrue(driver.tap("Get a stamp"))
        assertEquals(3, stamps(driver.top!!.window.decorView))
        assertEquals("A stamp was added.", ShadowToast.getTextOfLatestToast())
    }

    /** The sample list (api/tab/scrollstampcard/1.json) shows its cards; a tapped one opens. */
    @Test
    fun listOpensATappedCard() {
        server.start()
        driver.launch("https://service.example/api/tab/scrollstampcard/1")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Coffee card", "Bakery card")))

        assertTrue(driver.tap("Bakery card"))
        assertTrue(driver.texts().toString(), "Get a stamp" in driver.texts())
    }

    private fun stamps(view: View): Int = when {
        !view.isShown -> 0
        view.id == R.id.stamp_image -> 1
        view is ViewGroup -> (0 until view.childCount).sumOf { stamps(view.getChildAt(it)) }
        else -> 0
    }
}
