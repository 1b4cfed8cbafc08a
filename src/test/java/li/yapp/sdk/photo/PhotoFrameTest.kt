package li.yapp.sdk.photo

import android.app.Activity
import android.provider.MediaStore
import android.view.KeyEvent
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The photo-frame camera against the sample data (stubs/server/data/api/tab/photoframe): its
 * frames, a chosen frame, the shutter, the framed picture saved to the device's pictures, and the
 * back key.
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

        // The back key leaves the picture for the camera, and closes the screen from the camera.
        val activity = driver.top!!
        pressBack(activity)
        assertFalse(activity.isFinishing)
        pressBack(activity)
        assertTrue(activity.isFinishing)
    }

    private fun pressBack(activity: Activity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        driver.settle()
    }
}
