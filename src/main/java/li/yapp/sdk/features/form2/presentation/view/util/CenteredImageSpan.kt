/*
 * Draws an image span vertically centred on the text line instead of resting on its bottom, by
 * shifting the line box given to the superclass draw.
 */
package li.yapp.sdk.features.form2.presentation.view.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

internal class CenteredImageSpan(
    drawable: Drawable,
) : ImageSpan(drawable, ALIGN_BOTTOM) {
    private var drawableRef: WeakReference<Drawable>? = null

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val b = drawableRef?.get() ?: drawable.also {
            drawableRef = WeakReference(it)
        } ?: return

        // The new bottom is moved up by half the gap between font height and image height, e.g.
        // bottom 100, font height 40, image height 20 gives 90, so the image fills 70 to 90.
        val bottomCenter = bottom - (paint.fontMetricsInt.bottom - paint.fontMetricsInt.top - b.bounds.height()) / 2
        super.draw(canvas, text, start, end, x, bottomCenter - b.bounds.height(), y, bottomCenter, paint)
    }
}
