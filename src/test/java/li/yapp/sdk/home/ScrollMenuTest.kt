package li.yapp.sdk.home

import androidx.viewpager2.widget.ViewPager2
import li.yapp.sdk.R
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The scroll menu of the sample data (stubs/server/data/api/tab/scrollmenu/1): a tap on an item of
 * its bar turns the pages to that item's screen.
 */
class ScrollMenuTest : AppTest("scroll-menu-test") {
    @Test
    fun aTapOnTheBarSwitchesThePage() {
        server.start()
        driver.launch("https://service.example/api/tab/scrollmenu/1")
        val pager = driver.top!!.findViewById<ViewPager2>(R.id.pager)!!
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Deals", "Updates", "10% off any drink")))
        assertEquals(0, pager.currentItem)

        assertTrue(driver.tap("Updates"))
        assertEquals(1, pager.currentItem)
        assertTrue(driver.texts().toString(), "Spring sale" in driver.texts())
        driver.picture()
    }
}
