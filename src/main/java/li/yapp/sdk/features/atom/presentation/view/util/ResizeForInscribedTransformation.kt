package li.yapp.sdk.features.atom.presentation.view.util

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import li.yapp.sdk.core.domain.util.Ratio

/**
 * Scales an image to the largest size that fits inside a box of [width] × [height] pixels
 * (keeping its own proportions), so a later rounded-corner step rounds the corners of the image
 * as it is shown, not of a larger bitmap. [aspectRatio] is the box's configured ratio; with
 * [Ratio.AUTO] the box follows the image and nothing is scaled.
 */
class ResizeForInscribedTransformation(
    private val aspectRatio: Ratio,
    private val width: Int,
    private val height: Int,
) : Transformation {

    override val cacheKey: String =
        "${ResizeForInscribedTransformation::class.java.name}-${aspectRatio.width}:${aspectRatio.height}-${width}x$height"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        if (aspectRatio == Ratio.AUTO || width <= 0 || height <= 0 || input.width <= 0 || input.height <= 0) {
            return input
        }
        val scale = minOf(width.toFloat() / input.width, height.toFloat() / input.height)
        val scaledWidth = (input.width * scale).toInt().coerceAtLeast(1)
        val scaledHeight = (input.height * scale).toInt().coerceAtLeast(1)
        if (scaledWidth == input.width && scaledHeight == input.height) {
            return input
        }
        return Bitmap.createScaledBitmap(input, scaledWidth, scaledHeight, true)
    }

    override fun equals(other: Any?): Boolean =
        other is ResizeForInscribedTransformation &&
            other.aspectRatio == aspectRatio && other.width == width && other.height == height

    override fun hashCode(): Int = cacheKey.hashCode()
}
