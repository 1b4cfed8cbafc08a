package li.yapp.sdk.features.ebook.presentation.view.model

import kotlin.math.roundToInt
import li.yapp.sdk.features.ebook.domain.entity.PdfPages

/**
 * What the thumbnail strip is laid out with: the screen width, the width of one thumbnail and
 * the spacing beside it (pixels), the aspect ratios (width / height) of the first and last pages,
 * and for a PDF book the pages the thumbnails are drawn from.
 */
data class ThumbnailViewData(
    val screenWidth: Int,
    val thumbnailWidthPx: Int,
    val firstImageAspectRatio: Float,
    val lastImageAspectRatio: Float,
    val thumbnailSpacingPx: Int,
    val isLandscape: Boolean,
    val pdfPages: PdfPages?,
) {
    /**
     * The thumbnail height as a multiple of the thumbnail width, chosen so the first page's
     * thumbnail is [thumbnailWidthPx] wide. A page of 600x800 gives 1.33.
     */
    val scale: Float
        get() = 1f / firstImageAspectRatio

    /**
     * The space before the first thumbnail that lets it stand in the middle of the screen. The
     * strip puts two spacings between items, so they are taken off.
     */
    val startThumbnailPaddingPx: Int
        get() = centeringPadding(thumbnailWidthPx.toFloat())

    /**
     * The space after the last thumbnail that lets it stand in the middle of the screen.
     */
    val endThumbnailPaddingPx: Int
        get() = centeringPadding(thumbnailWidthPx * scale * lastImageAspectRatio)

    private fun centeringPadding(itemWidthPx: Float): Int =
        ((screenWidth - itemWidthPx) / 2 - thumbnailSpacingPx * 2).roundToInt().coerceAtLeast(0)
}
