package li.yapp.sdk.core.domain.entity

import android.net.Uri
import li.yapp.sdk.model.gson.YLContent

/** One tab bar item or navigation bar button: its label, icon and link. */
data class NavigationItem(
    val type: Type,
    val title: String?,
    val icon: Icon,
    val destination: Destination,
) {
    /** Normal items open a root screen; More opens the more list. */
    enum class Type {
        Normal,
        More,
    }

    /** Where the icon image comes from, and whether it is tinted. */
    sealed class Icon {
        abstract val filterType: YLContent.Filter

        /** An icon loaded from a URL. */
        data class Web(
            val url: String,
            val filter: YLContent.Filter,
        ) : Icon() {
            override val filterType: YLContent.Filter
                get() = filter
        }

        /** A bundled drawable icon. */
        data class Resource(
            val resId: Int,
            val tint: YLContent.Filter,
        ) : Icon() {
            override val filterType: YLContent.Filter
                get() = tint
        }
    }

    /** The link opened when the item is tapped. */
    data class Destination(
        val uri: Uri,
        val mimeType: String,
        val rel: String,
    )
}
