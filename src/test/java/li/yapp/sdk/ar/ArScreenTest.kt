package li.yapp.sdk.ar

import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageActivity
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The AR screen of the sample link (stubs/server/data/api/tab/ar/1.json): both reference images
 * load into the (stand-in) session's database, and the close button ends the screen.
 */
class ArScreenTest : AppTest("ar-test") {
    @Test
    fun imagesLoadAndCloseEndsTheScreen() {
        server.start()
        driver.launch("https://service.example/api/tab/ar/1")
        assertTrue(driver.texts().toString(), "Point the camera at one of the 2 images" in driver.texts())
        assertTrue(driver.tap("Close"))
        assertTrue(driver.top !is YLARCoreAugmentedImageActivity)
    }
}
