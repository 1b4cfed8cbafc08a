/*
 * Glide target that shows a loaded bitmap as the form background, cropped and scaled to cover the
 * activity's decor view like a center crop. If the decor view has no settled size yet, the same
 * work waits for its next layout change. Clearing the load removes the bitmap from the fragment's
 * background image view, while a failed load leaves the view as it is.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.math.max

internal class BackgroundImageTarget(private val fragment: Form2Fragment) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val decorView = fragment.requireActivity().window.decorView
        // The size can only be relied on once the view has been laid out and no new layout is
        // pending, since otherwise width and height may be zero or stale.
        if (decorView.isLaidOut && decorView.isLayoutRequested.not()) {
            // The larger of the two ratios makes the image cover both dimensions. Example: a
            // 1080x1920 window and a 540x540 bitmap give ratios 2 and about 3.56, so the scale is
            // 3.56. The source region kept is then about 303x540, starting at x offset 118 so it
            // is centred horizontally.
            val scale =
                max(decorView.width.toFloat() / resource.width, decorView.height.toFloat() / resource.height)
            // Crop an image to decorView size.
            val croppedBitmap = Bitmap.createBitmap(
                resource,
                (resource.width - (decorView.width / scale).toInt()) / 2,
                (resource.height - (decorView.height / scale).toInt()) / 2,
                (decorView.width / scale).toInt(),
                (decorView.height / scale).toInt(),
            )
            fragment.binding?.backgroundImage?.setImageBitmap(croppedBitmap)
            // The crop already has the window's aspect ratio, so scaling it by the same factor on
            // both axes fills the window.
            fragment.binding?.backgroundImage?.imageMatrix = Matrix().apply {
                postScale(scale, scale)
            }
        } else {
            decorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing itself first makes this a one-time handler, so later layout changes
                    // do not crop the image again.
                    decorView.removeOnLayoutChangeListener(this)
                    // Same crop and scale as above, using the size of the view that was just laid
                    // out.
                    val scale =
                        max(v.width.toFloat() / resource.width, v.height.toFloat() / resource.height)
                    // Crop an image to decorView size.
                    val croppedBitmap = Bitmap.createBitmap(
                        resource,
                        (resource.width - (v.width / scale).toInt()) / 2,
                        (resource.height - (v.height / scale).toInt()) / 2,
                        (v.width / scale).toInt(),
                        (v.height / scale).toInt(),
                    )
                    fragment.binding?.backgroundImage?.setImageBitmap(croppedBitmap)
                    fragment.binding?.backgroundImage?.imageMatrix = Matrix().apply {
                        postScale(scale, scale)
                    }
                }
            })
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Do nothing.
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // When the binding is null, after the view is gone, this call does nothing.
        fragment.binding?.backgroundImage?.setImageBitmap(null)
    }
}
