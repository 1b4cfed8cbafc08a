package li.yapp.sdk.features.animationlayout.domain.entity

import li.yapp.sdk.core.domain.util.Dp

/**
 * The design of the thumbnail home layout's list, taken from the app's list design. Colours
 * are ARGB ints.
 */
data class AnimationLayoutThumbnailDesignSetting(
    val listBackgroundColor: Int,
    val listTitleColor: Int,
    val listDividerColor: Int,
    val listCellMargin: Dp,
)
