/*
 * Sizes the photo view in a PagerPhotoBinding to fit a bitmap that Glide has loaded, then shows
 * the bitmap in it. On success it scales the bitmap to the application display width. If the
 * resulting height is over the shop_map_photo_height dimension, it fixes the height at that limit
 * and scales the width in proportion instead. Both callbacks return false, so Glide still goes on
 * to its own handling of the target.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.PagerPhotoBinding

internal class PhotoResourceListener(private val context: Context, private val binding: PagerPhotoBinding) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        val width = YLWindowUtil.getApplicationDisplayWidth(context)
        // Scale factor from bitmap width to display width: a 540px-wide bitmap on a 1080px display
        // gives 2.0, so a 400px-tall bitmap becomes 800px high.
        val scale = width.toFloat() / resource.width
        val height = (resource.height * scale).toInt()
        val maxHeight = context.resources.getDimension(R.dimen.shop_map_photo_height).toInt()
        if ( height <= maxHeight) {
            binding.photo.run {
                // Assigning layoutParams back, instead of only changing their fields, makes the
                // view request a layout at the new size.
                layoutParams = layoutParams.apply {
                    this.width = width
                    this.height = height
                }
            }
        } else {
            // Here the height is fitted instead: with maxHeight 600 and a 1000x1500 bitmap the
            // factor is 0.4, so the view becomes 400 wide by 600 high.
            val scaleWidth = maxHeight.toFloat() / resource.height
            val scaleHeight = (resource.width * scaleWidth).toInt()
            binding.photo.run {
                layoutParams = layoutParams.apply {
                    this.height = maxHeight
                    this.width = scaleHeight
                }
            }
        }
        binding.photo.setImageBitmap(resource)

        return false
    }
}
