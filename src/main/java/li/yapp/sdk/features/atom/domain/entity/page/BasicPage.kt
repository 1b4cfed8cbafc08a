package li.yapp.sdk.features.atom.domain.entity.page

import li.yapp.sdk.features.atom.domain.entity.space.Space

/**
 * A page made of its spaces and nothing else.
 */
data class BasicPage(
    override val id: String,
    override val title: String,
    override val spaces: List<Space>,
) : Page
