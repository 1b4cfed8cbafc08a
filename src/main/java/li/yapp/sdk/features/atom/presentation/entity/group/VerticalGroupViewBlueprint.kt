package li.yapp.sdk.features.atom.presentation.entity.group

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint

/**
 * Blocks stacked top to bottom inside the group's box. The main space lays the blocks out
 * itself, so the group draws only its box.
 */
data class VerticalGroupViewBlueprint(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    override val blocks: List<BlockViewBlueprint>,
) : GroupViewBlueprint
