package li.yapp.sdk.features.atom.presentation.entity.page

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * A page made of its spaces; only a page of a single main space is drawn.
 */
data class BasicPageViewBlueprint(
    val spaces: List<ViewBlueprint>,
) : ViewBlueprint
