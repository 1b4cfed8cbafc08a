package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio

/**
 * How an image element is drawn.
 *
 * @property aspectRatio [Ratio.AUTO] keeps the image's own ratio
 * @property trimType Circumscribed crops the image to fill the box, Inscribed fits it inside
 * @property errorContent what stands in for an image that cannot be loaded
 * @property noImageBackgroundColor ARGB fill of the no-image placeholder
 * @property verticalAlignment where the image sits in a taller box
 * @property width share of the item width the image takes where image and text sit side by side
 */
data class ImageAppearance(
    val aspectRatio: Ratio,
    val trimType: TrimType,
    val cornerRadius: Dp,
    val errorContent: ErrorContent,
    val noImageBackgroundColor: Int,
    val verticalAlignment: VerticalAlignment,
    val width: Float,
) {
    enum class TrimType {
        Circumscribed,
        Inscribed,
    }

    enum class ErrorContent {
        None,
        Placeholder,
        NoImage,
    }
}
