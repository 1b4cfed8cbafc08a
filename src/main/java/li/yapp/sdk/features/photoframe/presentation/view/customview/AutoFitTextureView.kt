/*
 * Sizes a TextureView to a set aspect ratio, then scales it so its width equals the stored display
 * width. setAspectRatio stores the ratio and requests layout, and onMeasure uses the stored ratio
 * to set the final size. Until the ratio and displaySize.x are non-zero, the view is measured as a
 * square of the given width.
 */
package li.yapp.sdk.features.photoframe.presentation.view.customview

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * 指定したアスペクト比で windowサイズを元に描画表示されるviewを構築する TextureView です。
 */
@Instrumented
internal class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    /**
     * Zero means no ratio is set, which makes onMeasure fall back to a square.
     */
    private var aspectRatioWidth: Int = 0
    private var aspectRatioHeight: Int = 0
    /**
     * Only x is read. Assigning a new Point does not request layout.
     */
    var displaySize: Point = Point()

    /**
     * アスペクト比を更新します。
     */
    fun setAspectRatio(width: Int, height: Int) {
        // Zero is accepted and leads to the square fallback.
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Size cannot be negative.")
        }
        aspectRatioWidth = width
        aspectRatioHeight = height
        requestLayout()
    }

    /**
     * [android.view.View.measure]が呼ばれたときに呼ばれる
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        LogInstrumentation.d(TAG, "[onMeasure] start")

        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)
        val displayWidth = displaySize.x

        if (0 == aspectRatioWidth || 0 == aspectRatioHeight || 0 == displayWidth) {
            setMeasuredDimension(width, width)
        } else {
            // Integer division truncates. Example: a 4:3 ratio in 1000x600 bounds gives 4*600/3 =
            // 800, and 1000 < 800 is false, so width becomes 800 and height stays 600.
            if (width < aspectRatioWidth * height / aspectRatioHeight) {
                height = width * aspectRatioHeight / aspectRatioWidth
            } else {
                width = aspectRatioWidth * height / aspectRatioHeight
            }
            // アスペクト比を保ったまま、幅をdisplaySizeの幅に合わせて拡縮する
            if (width != displayWidth) {
                // Continuing the example, a display width of 1080 gives scale 1.35, so 800x600
                // becomes 1080x810, which can exceed the measure spec bounds.
                val scale = displayWidth / width.toFloat()
                width = (width * scale).toInt()
                height = (height * scale).toInt()
            }
            setMeasuredDimension(width, height)
            LogInstrumentation.d(TAG, "[onMeasure] end")
        }
    }

    companion object {
        private const val TAG = "YLPhotoFrameViewModel"
    }

}
