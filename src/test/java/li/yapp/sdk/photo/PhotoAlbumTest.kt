package li.yapp.sdk.photo

import android.view.View
import androidx.viewpager.widget.ViewPager
import li.yapp.sdk.R
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The photo tab against the sample data (stubs/server/data/api/tab/photo): its albums, a tapped
 * album's photo grid, a tapped photo in the pager with its caption, the next page, and the share
 * menu of the photo shown.
 */
class PhotoAlbumTest : AppTest("photo-test") {
    @Test
    fun albumOpensThePagerWhichPagesOn() {
        server.start()
        driver.launch("https://service.example/api/tab/photo/1")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Harbour", "Garden")))

        assertTrue(driver.tap("Harbour"))
        assertTrue(driver.tap("Boats at dawn")) // a thumbnail, told by its description
        assertTrue(driver.texts().toString(), "The fishing boats come back in." in driver.texts())

        driver.top!!.findViewById<ViewPager>(R.id.view_pager)!!.arrowScroll(View.FOCUS_RIGHT)
        driver.settle()
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("The lighthouse", "At the end of the pier.")))
        driver.picture()

        assertTrue(driver.tap("Share"))
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Share with another app", "Save image")))
    }
}
