package li.yapp.sdk.features.atom.domain.entity.space

import li.yapp.sdk.features.atom.domain.entity.appearance.space.SpaceAppearance
import li.yapp.sdk.features.atom.domain.entity.group.Group

/**
 * The page's scrolling main area.
 */
data class MainSpace(
    val appearance: SpaceAppearance,
    override val groups: List<Group>,
) : Space
