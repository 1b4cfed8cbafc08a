/*
 * A Glide target that turns a loaded bitmap into the cell's background image. The bitmap is scaled
 * to the content container's width, keeping its aspect ratio, and then cut from the top to at most
 * the container's height. If the container is not yet laid out, the work waits for its next layout
 * change. Invalid sizes or a cleared load leave the image empty.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import li.yapp.sdk.databinding.CellPointCardBinding

import kotlin.math.min

/**
 * セルに背景画像を適用する
 */
internal class CellImageTarget(
    private val binding: CellPointCardBinding
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Zero sizes are rejected here because the width is used as a divisor below.
        if (resource.width <= 0 || resource.height <= 0) {
            LogInstrumentation.w(YLPointCardContentFragment.TAG, "画像のサイズが不正： ${resource.width}, ${resource.height}")
            binding.image.setImageDrawable(null)
            return
        }

        val contentView = binding.contentContainer
        // While a layout is pending, the width and height may be stale, so the crop waits for a
        // one-shot listener.
        if (!contentView.isLaidOut || contentView.isLayoutRequested) {
            contentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    if (v.width <= 0 || v.height <= 0) {
                        LogInstrumentation.w(YLPointCardContentFragment.TAG, "レイアウトのサイズが不正： ${v.width}, ${v.height}")
                        binding.image.setImageDrawable(null)
                        return
                    }
                    // The width becomes v.width and the height keeps the ratio. For example, a
                    // 1000x500 image in a 300-wide view becomes 300x150.
                    val bg = Bitmap.createScaledBitmap(
                        resource, v.width, resource.height * v.width / resource.width, false
                    )
                    // The crop keeps the top rows, and min keeps the height within the scaled
                    // bitmap. A 300x150 bitmap in a 300x200 view stays 300x150, while 400x800
                    // scaled to 300x600 is cut to 300x200.
                    val layout = Bitmap.createBitmap(
                        bg, 0, 0, v.width, min(v.height, bg.height)
                    )
                    binding.image.setImageBitmap(layout)
                }
            })
        } else {
            if (contentView.width <= 0 || contentView.height <= 0) {
                LogInstrumentation.w(YLPointCardContentFragment.TAG, "レイアウトのサイズが不正： ${contentView.width}, ${contentView.height}")
                binding.image.setImageDrawable(null)
                return
            }
            // This is the same scale-and-crop as the deferred branch, using the size the container
            // already has.
            val bg = Bitmap.createScaledBitmap(
                resource, contentView.width, resource.height * contentView.width / resource.width, false
            )
            val layout = Bitmap.createBitmap(
                bg, 0, 0, contentView.width, min(contentView.height, bg.height)
            )
            binding.image.setImageBitmap(layout)
        }
    }

    /**
     * Glide requires the target to stop using the bitmap here, so the view drops its reference.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        binding.image.setImageDrawable(null)
    }
}
