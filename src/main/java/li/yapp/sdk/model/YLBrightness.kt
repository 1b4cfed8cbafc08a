package li.yapp.sdk.model

import android.app.Activity
import android.view.WindowManager

/**
 * The brightness of an activity's window: full while a code is shown to be read (a point card,
 * a coupon), else the system's.
 */
object YLBrightness {
    fun switchBrightness(activity: Activity, isBright: Boolean) {
        val window = activity.window ?: return
        window.attributes = window.attributes.apply {
            screenBrightness = if (isBright) {
                WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            } else {
                WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
        }
    }
}
