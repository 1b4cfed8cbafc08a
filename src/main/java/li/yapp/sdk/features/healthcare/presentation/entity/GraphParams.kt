package li.yapp.sdk.features.healthcare.presentation.entity

import androidx.compose.ui.unit.Dp

/**
 * The bar graph's measures.
 *
 * @property edgePadding the space between the graph's sides and the outer bars
 * @property barPadding the space between two bars, half on each side
 * @property barWidth the widest a bar is drawn; a narrower slot narrows it
 * @property graphHeight the height of the bar area, which the highest bar fills
 */
data class GraphParams(
    val edgePadding: Dp,
    val barPadding: Dp,
    val barWidth: Dp,
    val graphHeight: Dp,
)
