/*
 * Shows a bitmap loaded through Glide, scaled to the view's width and drawn from the top, either
 * once or tiled downward to fill the height. setRepeatImage stores the repeat flag and starts the
 * load, and both the load result and any size change redraw through drawImage.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.support.YLGlideSupport

@Instrumented
class YLRepeatImageView : AppCompatImageView {
    companion object {
        private const val TAG = "YLRepeatImageView"
    }

    /**
     * This is the source bitmap as Glide delivered it. drawImage never draws it directly; it only
     * draws scaled copies of it.
     */
    private var bitmap: Bitmap? = null
    private var repeat = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private fun drawImage() {
        LogInstrumentation.d(TAG, "[drawImage]")
        // Before layout, or when there is no usable bitmap, the view is cleared instead of
        // building a bitmap with zero size.
        if (width == 0 || height == 0) {
            setImageDrawable(null)
            return
        }

        val b = bitmap
        if (b == null || b.width == 0 || b.height == 0 || b.isRecycled) {
            setImageDrawable(null)
            return
        }

        val resizedWidth = width
        // The height keeps the aspect ratio, using integer math. For example, a 540x300 bitmap in
        // a 1080-wide view becomes 1080x600.
        val resizedHeight = b.height * resizedWidth / b.width
        val resizedBitmap = Bitmap.createScaledBitmap(b, resizedWidth, resizedHeight, false)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // One extra tile covers the part left over by integer division. With a height of 1920 and
        // tiles of 600, 4 tiles are drawn at y 0, 600, 1200 and 1800, and the last one is clipped.
        val restCount = if (repeat) bitmap.height / resizedBitmap.height + 1 else 1
        val canvas = Canvas(bitmap)
        for (i in 0 until restCount) {
            canvas.drawBitmap(resizedBitmap, 0f, resizedBitmap.height.times(i).toFloat(), null)
        }
        setImageDrawable(BitmapDrawable(resources, bitmap))
    }

    /**
     * The output bitmap matches the view's size, so it is rebuilt every time the size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        LogInstrumentation.d(TAG, "[onSizeChanged] w=$w, h=$h, oldw=$oldw, oldh=$oldh")
        drawImage()
    }

    /**
     * Clears both the held bitmap and the drawable, so a later size change also draws nothing.
     */
    fun resetBackGroundImage() {
        bitmap = null
        setImageDrawable(null)
    }

    fun setRepeatImage(url: String, repeat: Boolean) {
        LogInstrumentation.d(TAG, "[setRepeatBackground] url=$url, repeat=$repeat")
        // The flag is stored before the load starts, so the redraw that follows uses the new
        // setting.
        this.repeat = repeat
        val context = this.context ?: return

        // An empty url clears the image at once without starting a load.
        if (url.isEmpty()) {
            bitmap = null
            drawImage()
            return
        }

        YLGlideSupport.with(context)
            .load(url, object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                    drawImage()
                }

                // Nothing to release here, because the view only keeps a reference that the next
                // load or reset replaces.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }
}
