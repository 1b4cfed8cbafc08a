package li.yapp.sdk.features.atom.presentation.entity.group

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint

/**
 * A run of blocks inside a space.
 */
interface GroupViewBlueprint : ViewBlueprint {
    val blocks: List<BlockViewBlueprint>
}
