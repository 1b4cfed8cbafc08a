package li.yapp.sdk.core.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to the activation call.
 *
 * JSON keys are camelCase and equal to the property names; the one exception is [intoroduction],
 * whose key is "introduction". Every property has a default, so Gson builds instances through the
 * no-arg constructor and a key missing from the response keeps its default instead of null.
 */
data class ActivationJSON(
    @SerializedName("appLinks")
    val appLinks: List<AppLink> = emptyList(),
    @SerializedName("introduction")
    val intoroduction: Intoroduction = Intoroduction(),
    @SerializedName("reviewDialog")
    val reviewDialog: ReviewDialog = ReviewDialog(),
    @SerializedName("deeplinkAllowList")
    val deeplinkAllowList: DeeplinkAllowList = DeeplinkAllowList(),
) {
    /** A link opened at launch; [name] is the billing product that unlocks it. */
    data class AppLink(
        @SerializedName("uri")
        val uri: String = "",
        @SerializedName("name")
        val name: String = "",
    )

    /** The introduction (welcome) pages and the permissions they ask for. */
    data class Intoroduction(
        @SerializedName("items")
        val items: List<Item> = emptyList(),
        @SerializedName("permissions")
        val permissions: List<Permission> = emptyList(),
    ) {
        /** A rel of "via" marks a page that is not internal. */
        data class Item(
            @SerializedName("href")
            val href: String = "",
            @SerializedName("type")
            val type: String = "",
            @SerializedName("rel")
            val rel: String = "",
        )

        /** [types] holds "tangerine", "push", "healthcare" or "location". */
        data class Permission(
            @SerializedName("href")
            val href: String = "",
            @SerializedName("types")
            val types: List<String> = emptyList(),
        )
    }

    /** [mode] is "closed" or "store". */
    data class ReviewDialog(
        @SerializedName("mode")
        val mode: String = "",
        @SerializedName("trigger")
        val trigger: List<Trigger> = emptyList(),
    ) {
        /** [function] is "active" (needs [days]) or "coupon" (needs [hours]). */
        data class Trigger(
            @SerializedName("function")
            val function: String = "",
            @SerializedName("days")
            val days: Long? = null,
            @SerializedName("hours")
            val hours: Long? = null,
        )
    }

    /** Any nonzero [enabled] turns the allow list on. */
    data class DeeplinkAllowList(
        @SerializedName("enabled")
        val enabled: Int = 0,
        @SerializedName("list")
        val list: List<String> = emptyList(),
    )
}
