/*
 * Maps a horizontal scroll block's layout JSON into a HorizontalScrollBlock. The box, item width
 * ratio and divider width come from the block's appearance map through LayoutAppearanceMapper, and
 * the items are left to ItemMapper. Nothing is fetched while mapping. The block only carries a
 * function that takes a flow of runtime parameter sets and asks ItemMapper for the item flow, so
 * requests wait until that flow is collected.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HorizontalScrollBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock

/**
 * Builds horizontal scroll blocks. Appearance keys: the box, "itemWidthRatio" (0.4 by default)
 * and "dividerWidth".
 */
class HorizontalScrollBlockMapper(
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
    ): HorizontalScrollBlock {
        val map = block.appearance
        // The createDataFlow lambda captures atomId, the block and blockParameters, so each call
        // builds a fresh flow from ItemMapper.mapToItems. isNested is handed on unchanged for
        // ItemMapper's disclosure indicator handling.
        return HorizontalScrollBlock(
            id = block.id,
            appearance = HorizontalScrollBlockAppearance(
                background = appearanceMapper.background(map, "background"),
                border = appearanceMapper.border(map, "border"),
                margin = appearanceMapper.rect(map, "margin"),
                padding = appearanceMapper.rect(map, "padding"),
                cornerRadius = appearanceMapper.dp(map, "cornerRadius"),
                elevation = appearanceMapper.dp(map, "elevation"),
                itemWidthRatio = appearanceMapper.float(map, "itemWidthRatio", DEFAULT_ITEM_WIDTH_RATIO),
                dividerWidth = appearanceMapper.dp(map, "dividerWidth"),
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
        private const val DEFAULT_ITEM_WIDTH_RATIO = 0.4f
    }
}
