package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.RectDp

/**
 * A box's border: an ARGB colour and a width for each side.
 */
data class Border(
    val color: Int,
    val width: RectDp,
) {
    companion object {
        val EMPTY = Border(0, RectDp.EMPTY)
    }
}
