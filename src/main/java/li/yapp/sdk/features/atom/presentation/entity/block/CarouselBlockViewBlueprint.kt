package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.StateFlow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.NonNullStateFlow
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * Items shown one page at a time. [blueprintState] is null until the block's data has loaded.
 * [itemGapRatio] and [itemWidthRatio] are shares of the carousel's width.
 */
data class CarouselBlockViewBlueprint(
    val id: String,
    val blueprintState: StateFlow<Content?>,
    val itemGapRatio: Float,
    val margin: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val loopEnabled: Boolean,
    val indicator: CarouselBlockAppearance.Indicator,
    val paginationControl: CarouselBlockAppearance.PaginationControl,
    val animationSettings: CarouselBlockAppearance.AnimationSettings,
    val itemWidthRatio: Float,
) : BlockViewBlueprint {

    /** The loaded pages; no pages while the data is still loading. */
    val content: StateFlow<Content> = NonNullStateFlow(blueprintState, Content(emptyList(), RectDp.EMPTY, itemWidthRatio))

    /** The gap between pages, as a share of the carousel's width. */
    val itemDividerWidth: Float
        get() = itemGapRatio

    /**
     * The pages' blueprints, the padding around them and the share of the width one page takes.
     */
    data class Content(
        val children: List<ViewBlueprint>,
        val padding: RectDp,
        val itemWidthRatio: Float,
    ) {
        val items: List<ViewBlueprint>
            get() = children

        val itemWidthFraction: Float
            get() = itemWidthRatio
    }
}
