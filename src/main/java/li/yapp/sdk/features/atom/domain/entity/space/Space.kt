package li.yapp.sdk.features.atom.domain.entity.space

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.group.Group

/**
 * An area of a page holding groups.
 */
interface Space : AtomObject {
    val groups: List<Group>
}
