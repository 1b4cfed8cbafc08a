package li.yapp.sdk.shop

import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The shops of the sample data (More → Shops) seen from Tokyo Station: the searchable list in
 * sections (the saved favourite, the nearest shops with their distances, then by prefecture), its
 * search, and a shop's detail card opened from the list.
 */
class ShopTest : AppTest("shop-test") {
    @Test
    fun listShowsSectionsFiltersAndOpensTheDetail() {
        server.start()
        driver.locate(35.6812, 139.7671)
        driver.launch(null)
        assertTrue(driver.tap("More"))
        assertTrue(driver.tap("Shops"))
        assertTrue(driver.texts().toString(), "Ginza Store" in driver.texts())

        assertTrue(driver.tap("Search shops"))
        // The list's dialog (after its search bar): headings, shop names and distances (Osaka's
        // section lies below the screen).
        val list = driver.texts().dropWhile { it != "Cancel" }.drop(1).filter { !it.first().isDigit() || it.endsWith("km") }
        assertEquals(
            listOf("Favorites", "Umeda Store", "Nearby shops", "Ginza Store", "1.1km", "Shibuya Store", "6.4km", "Umeda Store",
                "東京都", "Ginza Store", "1.1km", "Shibuya Store", "6.4km"),
            list,
        )

        assertTrue(driver.type("Search by shop name or address", "Shibuya"))
        assertEquals(
            listOf("Nearby shops", "Shibuya Store", "2-24-1 Shibuya, Shibuya-ku", "6.4km",
                "東京都", "Shibuya Store", "2-24-1 Shibuya, Shibuya-ku", "6.4km"),
            driver.texts().dropWhile { it != "Cancel" }.drop(1),
        )

        assertTrue(driver.tap("Shibuya Store")) // the row: the map's card of the shop
        assertTrue(driver.tap("Shibuya Store")) // the card: the detail card
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Right by the station.", "GPS check-in")))
        driver.picture()
    }
}
