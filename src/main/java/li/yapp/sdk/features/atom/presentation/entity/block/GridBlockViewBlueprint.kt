package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.StateFlow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * Items in [columnCount] columns, [dividerSize] apart across and down. The main space lays the
 * items out itself; [content] holds no items until the block's data has loaded.
 */
data class GridBlockViewBlueprint(
    val id: String,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val columnCount: Int,
    val dividerSize: SizeDp,
    val content: StateFlow<Content>,
) : BlockViewBlueprint {

    data class Content(
        val items: List<Item>,
    )

    data class Item(
        val blueprint: ViewBlueprint,
    )
}
