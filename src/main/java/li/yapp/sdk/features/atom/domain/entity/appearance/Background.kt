package li.yapp.sdk.features.atom.domain.entity.appearance

import android.net.Uri

/**
 * A box's fill: an ARGB colour, with an optional image drawn over it ([Uri.EMPTY] for none).
 */
data class Background(
    val color: Int,
    val imageUri: Uri,
) {
    companion object {
        val EMPTY = Background(0, Uri.EMPTY)
    }
}
