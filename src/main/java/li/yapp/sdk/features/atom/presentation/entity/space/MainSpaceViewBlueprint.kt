package li.yapp.sdk.features.atom.presentation.entity.space

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint

/**
 * The page's scrolling main area and its groups, top to bottom.
 */
data class MainSpaceViewBlueprint(
    val background: Background,
    val margin: RectDp,
    val padding: RectDp,
    val groups: List<GroupViewBlueprint>,
) : ViewBlueprint
