/*
 * Dispatches one layout block to a per-type mapper by an exact, case-sensitive match of its type
 * against the companion constants, so "gridblock" ends as an UnknownBlock with the id and the type
 * as received. Each mapper takes only what it uses. The item-list blocks take the atom id,
 * parameters and nesting flag, the point-card and health-care blocks take the atom id and
 * parameters, the button blocks take the atom id, and the title and video blocks take the block
 * alone.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock

/**
 * Builds a block with the mapper of the class its "type" names; an unknown type gives an
 * [UnknownBlock].
 */
class BlockMapper(
    private val gridBlockMapper: GridBlockMapper,
    private val horizontalScrollBlockMapper: HorizontalScrollBlockMapper,
    private val carouselBlockMapper: CarouselBlockMapper,
    private val titleBlockMapper: TitleBlockMapper,
    private val titleButtonBlockMapper: TitleButtonBlockMapper,
    private val buttonBlockMapper: ButtonBlockMapper,
    private val pointCardBlockMapper: PointCardBlockMapper,
    private val videoBlockMapper: VideoBlockMapper,
    private val healthCareBlockMapper: HealthCareBlockMapper,
) {
    /**
     * [blockParameters] are sent with every data request of the block; [isNested] marks a block
     * laid out inside another container.
     */
    fun mapToBlock(
        atomId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        blockParameters: Map<String, String>,
        isNested: Boolean,
    ): Block = when (block.type) {
        // Only the grid, horizontal-scroll and carousel mappers receive isNested. For every other
        // type, the flag that LayoutMapper sets for wrap groups goes unused.
        TYPE_GRID -> gridBlockMapper.mapToBlock(atomId, block, blockParameters, isNested)
        TYPE_HORIZONTAL_SCROLL -> horizontalScrollBlockMapper.mapToBlock(atomId, block, blockParameters, isNested)
        TYPE_CAROUSEL -> carouselBlockMapper.mapToBlock(atomId, block, blockParameters, isNested)
        TYPE_TITLE -> titleBlockMapper.mapToBlock(block)
        TYPE_TITLE_BUTTON -> titleButtonBlockMapper.mapToBlock(atomId, block)
        TYPE_BUTTON -> buttonBlockMapper.mapToBlock(atomId, block)
        TYPE_POINT_CARD -> pointCardBlockMapper.mapToBlock(atomId, block, blockParameters)
        TYPE_VIDEO -> videoBlockMapper.mapToBlock(block)
        TYPE_HEALTH_CARE -> healthCareBlockMapper.mapToBlock(atomId, block, blockParameters)
        else -> UnknownBlock(block.id, block.type)
    }

    /**
     * These strings must equal the layout's "type" values exactly. Adding a block type needs a
     * constant here and a branch above.
     */
    companion object {
        const val TYPE_GRID = "GridBlock"
        const val TYPE_HORIZONTAL_SCROLL = "HorizontalScrollBlock"
        const val TYPE_CAROUSEL = "CarouselBlock"
        const val TYPE_TITLE = "TitleBlock"
        const val TYPE_TITLE_BUTTON = "TitleButtonBlock"
        const val TYPE_BUTTON = "ButtonBlock"
        const val TYPE_POINT_CARD = "PointCardBlock"
        const val TYPE_VIDEO = "VideoBlock"
        const val TYPE_HEALTH_CARE = "HealthCareBlock"
    }
}
