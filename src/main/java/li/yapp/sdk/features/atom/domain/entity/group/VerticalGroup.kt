package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.appearance.group.GroupAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * Blocks stacked top to bottom.
 */
data class VerticalGroup(
    override val id: String,
    val appearance: GroupAppearance,
    override val blocks: List<Block>,
) : Group
