package li.yapp.sdk.notification

import android.view.View
import android.view.ViewGroup
import li.yapp.sdk.R
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The notification history of the News tab (stubs/server/data/api/notification.json): both
 * notifications come unread; the one opened in its dialog is read once the history loads again.
 */
class NotificationTest : AppTest("notification-test") {
    @Test
    fun openedNotificationIsReadAfterReload() {
        server.start()
        driver.launch(null)
        assertEquals(listOf(true, true), unreadMarks())

        assertTrue(driver.tap("Spring sale"))
        assertTrue(driver.texts().toString(), driver.texts().count { it == "Spring sale" } == 2)
        assertTrue(driver.tap("Close"))
        assertTrue(driver.tap("Coupons"))
        assertTrue(driver.tap("News"))
        assertEquals(listOf(true, false), unreadMarks())
    }

    /** Whether each row of the history shows its unread mark, top to bottom. */
    private fun unreadMarks(): List<Boolean> {
        val marks = mutableListOf<Boolean>()
        fun visit(view: View) {
            if (view.id == R.id.unread_mark) marks += view.visibility == View.VISIBLE
            if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it)) }
        }
        visit(driver.top!!.window.decorView)
        return marks
    }
}
