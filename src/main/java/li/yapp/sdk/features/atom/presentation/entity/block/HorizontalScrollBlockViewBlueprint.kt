package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.StateFlow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.NonNullStateFlow
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * Items in a horizontally scrolling row, [dividerWidth] apart. [blueprintState] is null until the
 * block's data has loaded.
 */
data class HorizontalScrollBlockViewBlueprint(
    val id: String,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val dividerWidth: Dp,
    val blueprintState: StateFlow<Content?>,
) : BlockViewBlueprint {

    /** The loaded row; an empty row while the data is still loading. */
    val content: StateFlow<Content> = NonNullStateFlow(blueprintState, Content(emptyList(), RectDp.EMPTY, 1f))

    /**
     * Each item takes [itemWidthFraction] of the row's width; [padding] lies around the row of
     * items.
     */
    data class Content(
        val items: List<Item>,
        val padding: RectDp,
        val itemWidthFraction: Float,
    )

    data class Item(
        val blueprint: ViewBlueprint,
    )
}
