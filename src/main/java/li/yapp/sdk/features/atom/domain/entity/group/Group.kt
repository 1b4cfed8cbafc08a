package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * A run of blocks inside a space.
 */
interface Group : AtomObject {
    val id: String
    val blocks: List<Block>
}
