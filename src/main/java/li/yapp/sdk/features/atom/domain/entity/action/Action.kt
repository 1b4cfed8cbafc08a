package li.yapp.sdk.features.atom.domain.entity.action

import android.net.Uri

/**
 * Where a tap leads: the link, its MIME type and its relation name, passed to the router as they
 * are.
 */
data class Action(
    val uri: Uri,
    val mimeType: String?,
    val rel: String,
) {
    /** False for an action without a link, which is then not clickable. */
    val hasAction: Boolean
        get() = uri != Uri.EMPTY

    companion object {
        val EMPTY = Action(Uri.EMPTY, null, "")
    }
}
