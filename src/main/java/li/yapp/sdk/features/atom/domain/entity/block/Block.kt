package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.AtomObject

/**
 * A part of a group: a heading, a button, a list of items...
 */
interface Block : AtomObject {
    val id: String
}
