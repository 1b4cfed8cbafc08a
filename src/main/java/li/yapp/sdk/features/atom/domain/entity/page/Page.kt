/*
 * Describes a loaded atom page by its id, its title and the spaces holding its groups.
 */
package li.yapp.sdk.features.atom.domain.entity.page

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.space.Space

/**
 * A whole atom screen.
 */
interface Page : AtomObject {
    val id: String
    val title: String
    val spaces: List<Space>
}
