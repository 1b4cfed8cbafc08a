/*
 * Builds an oval drawable tinted with a base color, by default a color resource, with the base
 * color's alpha replaced by the given fraction.
 */
package li.yapp.sdk.core.presentation.util

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.core.content.ContextCompat
import li.yapp.sdk.R

object IconUtil {
    /**
     * @param alpha 0~1
     */
    fun createZabuton(context: Context, alpha: Float, baseColor: Int = ContextCompat.getColor(context, R.color.zabuton_base_background_color)): Drawable {
        val drawable = ShapeDrawable().apply {
            shape = OvalShape()
            // Alpha from 0 to 1 maps to 0 to 255 by truncation, e.g. 0.5 gives 127; the base
            // color's own alpha is ignored.
            val newColor =Color.argb(
                (alpha * 255.0f).toInt(),
                Color.red(baseColor),
                Color.green(baseColor),
                Color.blue(baseColor),
            )
            // SRC_IN paints the oval's shape in the new color.
            colorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)
        }
        return drawable
    }
}
