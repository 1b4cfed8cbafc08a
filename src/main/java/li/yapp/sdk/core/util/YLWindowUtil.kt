package li.yapp.sdk.core.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect

/** Sizes of the screen and of the app's window, in pixels. */
object YLWindowUtil {
    @JvmStatic
    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    /** The width of the display the app is shown on; 0 without an activity. */
    @JvmStatic
    fun getDisplayWidth(activity: Activity?): Int =
        activity?.resources?.displayMetrics?.widthPixels ?: 0

    @JvmStatic
    fun getApplicationDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * The size of the activity's window without the system bars, or the display's size when the
     * window has not been laid out yet.
     */
    @JvmStatic
    fun getContentSize(activity: Activity): Point {
        val frame = Rect()
        activity.window?.decorView?.getWindowVisibleDisplayFrame(frame)
        if (frame.width() > 0 && frame.height() > 0) return Point(frame.width(), frame.height())
        val metrics = activity.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }
}
