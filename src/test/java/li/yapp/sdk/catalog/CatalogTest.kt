package li.yapp.sdk.catalog

import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Catalog tab against the sample data (stubs/server/data/api/tab/catalog): the product list in
 * its list and collection tabs, and a tapped product's detail with its text.
 */
class CatalogTest : AppTest("catalog-test") {
    @Test
    fun productListOpensTheProductDetail() {
        server.start()
        driver.launch(null)
        assertTrue(driver.texts().toString(), driver.tap("Catalog"))
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Collection", "List", "Canvas tote bag", "Ceramic mug")))
        assertTrue(driver.tap("Collection"))
        assertTrue(driver.tap("List"))

        assertTrue(driver.tap("Canvas tote bag"))
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.any { "A sturdy everyday bag, 40 x 35 cm." in it })
        driver.picture()
    }
}
