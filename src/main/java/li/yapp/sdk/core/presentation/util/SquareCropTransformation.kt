/*
 * A Coil transformation that center-crops a bitmap to a square whose side is the shorter edge of
 * the input.
 */
package li.yapp.sdk.core.presentation.util

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

/**
 * Rectangle bitmap to square.
 */
class SquareCropTransformation : Transformation {
    /**
     * The fixed cache key and class-based equality make every instance count as the same
     * transformation for caching.
     */
    override val cacheKey: String = javaClass.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        val size2 = min(input.width, input.height)
        val output = createBitmap(size2, size2).applyCanvas {
            // Fills the square first so that SRC_IN then draws the bitmap only inside this area.
            drawRect(Rect(0, 0, size2, size2), paint)
            paint.xfermode = XFERMODE
            // Offsets center the input: 300x200 gives side 200 and draws at x -50, y 0, cutting 50
            // px from each side.
            drawBitmap(input, size2 / 2f - input.width / 2f, size2 / 2f - input.height / 2f, paint)
        }
        return output
    }

    override fun equals(other: Any?) = other is SquareCropTransformation
    override fun hashCode() = javaClass.hashCode()
    override fun toString() = "SquareCropTransformation()"

    companion object {
        private val XFERMODE = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
}
