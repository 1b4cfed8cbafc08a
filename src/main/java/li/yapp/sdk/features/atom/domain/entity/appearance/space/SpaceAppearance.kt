package li.yapp.sdk.features.atom.domain.entity.appearance.space

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background

/**
 * A space's fill and insets; it has no border or corners.
 */
data class SpaceAppearance(
    val background: Background,
    val margin: RectDp,
    val padding: RectDp,
)
