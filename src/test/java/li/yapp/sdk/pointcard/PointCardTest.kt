package li.yapp.sdk.pointcard

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import li.yapp.sdk.R
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The point card opened by its link against the sample data (stubs/server/data/api/tab/pointcard):
 * a visitor gets the login page; after logging in there the card shows the member's barcode and
 * points over the card's background design (its two images in a loop); logging out from the card
 * returns to the login page.
 */
class PointCardTest : AppTest("point-card-test") {
    @Test
    fun loginShowsTheCardAndLogoutReturnsToTheLogin() {
        server.start()
        driver.launch("https://service.example/api/tab/pointcard/1")
        assertEquals(YLPointCardFullScreenActivity::class.java, driver.top?.javaClass)
        assertTrue(driver.texts().toString(), driver.tap("Log in as member m1"))

        assertTrue(driver.top !is YLPointCardFullScreenActivity)
        val card = driver.texts()
        assertTrue(card.toString(), card.containsAll(listOf("1,250 points", "Log out")))
        // The member's code, drawn as a barcode image described by its number.
        val codes = ArrayList<View>()
        driver.top!!.window.decorView.findViewsWithText(codes, "1000000001", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        assertNotNull((codes.single() as ImageView).drawable)
        // Behind the card, the loop of its two background images, started in its middle (it slides
        // on from there).
        val background = driver.top!!.findViewById<ViewPager2>(R.id.background_images)!!
        assertEquals(2, (background.adapter as YLPointCardFragment.BackgroundImageAdapter).images.size)
        assertTrue("${background.currentItem}", background.currentItem > 1_000_000)
        driver.picture()

        assertTrue(driver.tap("Log out"))
        assertEquals(YLPointCardFullScreenActivity::class.java, driver.top?.javaClass)
        assertTrue(driver.texts().toString(), "Log in as member m1" in driver.texts())
    }
}
