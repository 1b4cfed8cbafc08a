package li.yapp.sdk.features.animationlayout.presentation.view

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import li.yapp.sdk.core.util.YLWindowUtil

/**
 * Grows a thumbnail row to fit a loaded image when the layout has no fixed aspect ratio: the
 * image is scaled to the cell width with its ratio kept, and the row ([rowParams]) only grows, so
 * it ends as tall as its tallest image. Rows of an image whose size the URL did not tell get their
 * height this way. Glide still sets the image itself.
 */
internal class ThumbnailGlideListener(
    private val fragment: YLHomeThumbnailFragment,
    private val rowParams: ViewGroup.LayoutParams,
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        val activity = fragment.activity ?: return false
        if (fragment.aspectRatio != 0.0f || resource.intrinsicWidth <= 0 || rowParams.height < 0) {
            return false
        }
        val padding = (YLWindowUtil.getDensity(activity) * fragment.thumbnailPadding).toInt()
        val width = (YLWindowUtil.getDisplayWidth(activity) - padding).toFloat() / fragment.columnCount
        val height = resource.intrinsicHeight * width / resource.intrinsicWidth
        if (rowParams.height < height) {
            rowParams.height = height.toInt()
        }
        return false
    }
}
