/*
 * Reads a grid block's look from its flat appearance map through LayoutAppearanceMapper. It wraps
 * the loading of its items in a lambda that calls ItemMapper with the captured block and
 * parameters plus the runtime parameters of each call.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.block.GridBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock

/**
 * Builds grid blocks. Appearance keys: the box ("background", "border", "margin", "padding",
 * "cornerRadius", "elevation"), "columnCount" (2 by default) and "dividerSize.width/height".
 */
class GridBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    val itemMapper: ItemMapper,
) {
    /**
     * The block's items load through [itemMapper] once the view model asks for them. With
     * "emptyStateEnabled" an empty or failed load shows a message.
     */
    fun mapToBlock(
        atomId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        blockParameters: Map<String, String>,
        isNested: Boolean,
    ): GridBlock {
        // All keys, including "emptyStateEnabled", are read from this single appearance map; the
        // content map is not used here.
        val map = block.appearance
        // The column count is read as an integer, falling back to a truncated float, then raised
        // to at least 1. So "3" gives 3, "2.9" gives 2, "0" or "-1" gives 1, and a missing or
        // unreadable value gives 2. Divider width and height default to 0 dp each.
        return GridBlock(
            id = block.id,
            appearance = GridBlockAppearance(
                background = appearanceMapper.background(map, "background"),
                border = appearanceMapper.border(map, "border"),
                margin = appearanceMapper.rect(map, "margin"),
                padding = appearanceMapper.rect(map, "padding"),
                cornerRadius = appearanceMapper.dp(map, "cornerRadius"),
                elevation = appearanceMapper.dp(map, "elevation"),
                columnCount = appearanceMapper.int(map, "columnCount", DEFAULT_COLUMN_COUNT).coerceAtLeast(1),
                dividerSize = appearanceMapper.size(map, "dividerSize", 0f, 0f),
            ),
            emptyStateEnabled = appearanceMapper.boolean(map, "emptyStateEnabled", false),
            createDataFlow = { runtimeParameters ->
                itemMapper.mapToItems(
                    atomId,
                    block.id,
                    block.item,
                    block.datasource,
                    blockParameters,
                    runtimeParameters,
                    isNested,
                )
            },
        )
    }

    companion object {
        private const val DEFAULT_COLUMN_COUNT = 2
    }
}
