package li.yapp.sdk.photo

import android.provider.MediaStore
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The photo-frame camera against the sample data (stubs/server/data/api/tab/photoframe): its
 * frames, a chosen frame, the shutter, and the framed picture saved to the device's pictures.
 */
class PhotoFrameTest : AppTest("photoframe-test") {
    @Test
    fun takesAPictureWithTheChosenFrameAndSavesIt() {
        server.start()
        driver.launch("https://service.example/api/tab/photoframe/1")
        assertTrue(driver.texts().toString(), "Photo frame" in driver.texts())

        assertTrue(driver.tap("Blue frame")) // a frame of the list, told by its description
        assertTrue(driver.tap("Take picture"))
        driver.picture()

        assertTrue(driver.tap("Save and share"))
        val saved = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.single().uri)
        assertEquals("image/jpeg", saved.single().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }
}
