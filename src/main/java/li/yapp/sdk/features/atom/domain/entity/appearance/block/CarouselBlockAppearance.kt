package li.yapp.sdk.features.atom.domain.entity.appearance.block

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border

/**
 * A carousel's box and controls.
 *
 * @property itemWidthRatio share of the carousel's width one page takes
 * @property itemGapRatio gap between pages, as a share of the carousel's width
 * @property loopEnabled whether paging wraps from the last page to the first
 */
data class CarouselBlockAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val itemWidthRatio: Float,
    val itemGapRatio: Float,
    val loopEnabled: Boolean,
    val indicator: Indicator,
    val paginationControl: PaginationControl,
    val animationSettings: AnimationSettings,
) {
    /**
     * The page indicator, laid over the pages (OVERLAP) or below them (BOTTOM), [offset] from
     * their bottom edge. Colours are ARGB.
     */
    data class Indicator(
        val hidden: Boolean,
        val position: Position,
        val offset: Dp,
        val shape: Shape,
        val color: Int,
        val activeColor: Int,
        val circleSize: Dp,
        val circleGapX: Dp,
        val lineWidth: Dp,
        val lineHeight: Dp,
        val lineRounded: Boolean,
        val lineGapX: Dp,
    ) {
        enum class Position {
            OVERLAP,
            BOTTOM,
        }

        enum class Shape {
            CIRCLE,
            LINE,
        }
    }

    /**
     * The previous and next arrows, [size] wide and [offset] in from the sides.
     */
    data class PaginationControl(
        val hidden: Boolean,
        val leftImageUri: Uri,
        val rightImageUri: Uri,
        val size: Dp,
        val offset: Dp,
    )

    /**
     * [autoScrollInterval] is in milliseconds; [scaleEnabled] shrinks the pages beside the
     * current one.
     */
    data class AnimationSettings(
        val autoScrollEnabled: Boolean,
        val autoScrollInterval: Long,
        val scaleEnabled: Boolean,
    )
}
