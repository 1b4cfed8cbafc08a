package li.yapp.sdk.home

import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Favourites: a coupon added to the favourites from its details is listed on the favourites
 * screen, with the shop saved before (the sample data's api/favorite).
 */
class FavoriteTest : AppTest("favorite-test") {
    @Test
    fun aFavouriteCouponIsListed() {
        server.start()
        driver.launch(null)
        assertTrue(driver.tap("Coupons"))
        assertTrue(driver.tap("10% off any drink"))
        assertTrue(driver.texts().toString(), driver.tap("Add to favorites"))

        driver.launch("https://service.example/api/tab/favorite/1")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("s3", "c1")))
        driver.picture()
    }
}
