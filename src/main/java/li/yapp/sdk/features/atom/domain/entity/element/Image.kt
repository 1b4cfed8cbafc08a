package li.yapp.sdk.features.atom.domain.entity.element

import android.net.Uri

/**
 * An image element: its address ([Uri.EMPTY] when the data has none) and the text read out for it.
 */
data class Image(
    val uri: Uri,
    val contentDescription: String?,
) {
    companion object {
        val EMPTY = Image(Uri.EMPTY, null)
    }
}
