package li.yapp.sdk.shop

import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The shops of the sample data (More → Shops): the searchable list in sections (the saved
 * favourite, then by prefecture), its search, and a shop's detail card opened from the list.
 */
class ShopTest : AppTest("shop-test") {
    @Test
    fun listShowsSectionsFiltersAndOpensTheDetail() {
        server.start()
        driver.launch(null)
        assertTrue(driver.tap("More"))
        assertTrue(driver.tap("Shops"))
        assertTrue(driver.texts().toString(), "Ginza Store" in driver.texts())

        assertTrue(driver.tap("Search shops"))
        // The list's dialog (after its search bar): headings and shop names, addresses left out.
        val list = driver.texts().dropWhile { it != "Cancel" }.drop(1).filter { !it.first().isDigit() }
        assertEquals(listOf("Favorites", "Umeda Store", "東京都", "Ginza Store", "Shibuya Store", "大阪府", "Umeda Store"), list)

        assertTrue(driver.type("Search by shop name or address", "Shibuya"))
        assertEquals(listOf("東京都", "Shibuya Store", "2-24-1 Shibuya, Shibuya-ku"), driver.texts().dropWhile { it != "Cancel" }.drop(1))

        assertTrue(driver.tap("Shibuya Store")) // the row: the map's card of the shop
        assertTrue(driver.tap("Shibuya Store")) // the card: the detail card
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Right by the station.", "GPS check-in")))
        driver.picture()
    }
}
