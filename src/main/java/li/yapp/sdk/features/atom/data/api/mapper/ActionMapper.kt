package li.yapp.sdk.features.atom.data.api.mapper

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics

/**
 * Reads actions out of a data entry, where an element's link sits under "<element>.action.url"
 * with its "mimeType", "rel" and analytics "label" beside it. An empty element name reads the
 * entry's own "action.*" keys.
 */
class ActionMapper {

    /** A missing or blank URL gives [Action.EMPTY]. */
    fun mapToAction(data: Map<String, String>, prefix: String): Action {
        val url = data[key(prefix, "url")]?.trim()
        if (url.isNullOrEmpty()) return Action.EMPTY
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return Action.EMPTY
        }
        return Action(
            uri = uri,
            mimeType = data[key(prefix, "mimeType")]?.takeIf { it.isNotBlank() },
            rel = data[key(prefix, "rel")].orEmpty(),
        )
    }

    /**
     * The analytics event of the action under [prefix]: category "Atom:<atom id>:<block id>",
     * the link as action and the entry's label.
     */
    fun mapToEventAnalytics(
        atomId: String,
        blockId: String,
        data: Map<String, String>,
        prefix: String,
    ): EventAnalytics = EventAnalytics(
        category = "Atom:$atomId:$blockId",
        action = data[key(prefix, "url")].orEmpty(),
        label = data[key(prefix, "label")].orEmpty(),
    )

    private fun key(prefix: String, name: String): String =
        if (prefix.isEmpty()) "action.$name" else "$prefix.action.$name"
}
