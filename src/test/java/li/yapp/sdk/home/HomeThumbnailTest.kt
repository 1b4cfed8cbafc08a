package li.yapp.sdk.home

import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The thumbnail home layout of the sample data (stubs/server/data/api/home/1/2, list style): its
 * entries are shown, and a tap on one opens its link (the coupon list).
 */
class HomeThumbnailTest : AppTest("home-thumbnail-test") {
    @Test
    fun thumbnailsAreShownAndATapOpensTheLink() {
        server.start()
        driver.launch("https://service.example/api/tab/home/1?id=2")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Coupons", "News", "Shops")))

        assertTrue(driver.tap("Coupons"))
        assertTrue(driver.texts().toString(), "10% off any drink" in driver.texts())
        driver.picture()
    }
}
