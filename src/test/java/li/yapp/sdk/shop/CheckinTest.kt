package li.yapp.sdk.shop

import java.net.URL
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The GPS check-in of a shop's detail card (at Shibuya Store): the location goes to the server,
 * and the shops it answers are offered for checking in.
 */
class CheckinTest : AppTest("checkin-test") {
    @Test
    fun checkinPostsTheLocationAndOffersTheShops() {
        server.start()
        driver.locate(35.6590, 139.7020)
        driver.launch(null)
        assertTrue(driver.tap("More"))
        assertTrue(driver.tap("Shops"))
        assertTrue(driver.tap("Shibuya Store")) // its card on the map: the detail card
        assertTrue(driver.tap("GPS check-in"))
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Choose the shop to check in at", "Shibuya Store")))
        assertEquals("""{"latitude":35.659,"longitude":139.702}""", URL(server.base + "api/checkin/checkins2").readText())
        driver.picture()
    }
}
