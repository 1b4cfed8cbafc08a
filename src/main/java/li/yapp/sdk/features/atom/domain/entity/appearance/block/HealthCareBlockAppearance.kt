package li.yapp.sdk.features.atom.domain.entity.appearance.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * The health-care block's box, one look while the target is not reached ([progress]) and one once
 * it is ([achievement]).
 */
data class HealthCareBlockAppearance(
    val progress: Container,
    val achievement: Container,
) {
    /**
     * [backgroundImageAlignment] places the background image vertically.
     */
    data class Container(
        val background: Background,
        val backgroundImageAlignment: VerticalAlignment,
        val border: Border,
        val margin: RectDp,
        val padding: RectDp,
        val cornerRadius: Dp,
        val elevation: Dp,
    )
}
