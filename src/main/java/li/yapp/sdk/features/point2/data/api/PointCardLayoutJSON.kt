/*
 * Declares the shape that Gson fills from the point card layout response: a root with screen
 * tracking, page appearance, the close button, the card entry with its cells, cookies and login
 * info. Every property is nullable and defaults to null, so an absent or null key leaves it null,
 * and readers must check each level. Nested types such as Appearance share names under different
 * parents, and each one holds only the keys of its parent.
 */
package li.yapp.sdk.features.point2.data.api

import com.google.gson.annotations.SerializedName

/**
 * The point card screen as the server sends it (api/pointcard2/...). Colours are "#RRGGBB" or
 * "#AARRGGBB" strings, the card design and code types are the enum names in any case.
 */
data class PointCardLayoutJSON(
    @SerializedName("screenTracking") val screenTracking: ScreenTracking? = null,
    @SerializedName("appearance") val appearance: Appearance? = null,
    @SerializedName("closeButton") val closeButton: CloseButton? = null,
    @SerializedName("entry") val entry: Entry? = null,
    @SerializedName("cookies") val cookies: List<Cookie>? = null,
    @SerializedName("authInfo") val authInfo: AuthInfo? = null,
) {
    /**
     * The name and id used to track this screen; either one may be missing.
     */
    data class ScreenTracking(
        @SerializedName("name") val name: String? = null,
        @SerializedName("id") val id: String? = null,
    )

    data class Appearance(
        @SerializedName("backgroundColor") val backgroundColor: String? = null,
        @SerializedName("backgroundImages") val backgroundImages: List<String>? = null,
    )

    data class CloseButton(
        @SerializedName("appearance") val appearance: Appearance? = null,
    ) {
        data class Appearance(
            @SerializedName("color") val color: String? = null,
        )
    }

    /**
     * The card itself: its design name, its appearance and its ordered list of cells.
     */
    data class Entry(
        @SerializedName("cardDesign") val cardDesign: String? = null,
        @SerializedName("appearance") val appearance: Appearance? = null,
        @SerializedName("cells") val cells: List<Cell>? = null,
    ) {
        data class Appearance(
            @SerializedName("color") val color: String? = null,
            @SerializedName("cornerRadius") val cornerRadius: Float? = null,
            @SerializedName("elevation") val elevation: Float? = null,
        )
    }

    /**
     * A cell may carry any mix of background image, text, barcode, gauge and link component; the
     * parts that are not set stay null.
     */
    data class Cell(
        @SerializedName("backgroundImageUrl") val backgroundImageUrl: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("barcode") val barcode: Barcode? = null,
        @SerializedName("gauge") val gauge: Gauge? = null,
        @SerializedName("component") val component: Component? = null,
    )

    /**
     * A barcode's type name and its PIN code string, both kept exactly as sent.
     */
    data class Barcode(
        @SerializedName("type") val type: String? = null,
        @SerializedName("pinCode") val pinCode: String? = null,
    )

    /**
     * Sizes and ratios arrive as JSON numbers and are read into Float; a missing one stays null
     * rather than becoming zero.
     */
    data class Gauge(
        @SerializedName("ratio") val ratio: Float? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("strokeColor") val strokeColor: String? = null,
        @SerializedName("barHeight") val barHeight: Float? = null,
        @SerializedName("shapeRatio") val shapeRatio: Float? = null,
    )

    /**
     * Holds a link together with its event tracking values.
     */
    data class Component(
        @SerializedName("link") val link: Link? = null,
        @SerializedName("eventTracking") val eventTracking: EventTracking? = null,
    )

    data class Link(
        @SerializedName("url") val url: String? = null,
        @SerializedName("style") val style: String? = null,
    )

    data class EventTracking(
        @SerializedName("category") val category: String? = null,
        @SerializedName("action") val action: String? = null,
        @SerializedName("label") val label: String? = null,
    )

    /**
     * Each entry pairs a URL with a cookie value string.
     */
    data class Cookie(
        @SerializedName("url") val url: String? = null,
        @SerializedName("value") val value: String? = null,
    )

    data class AuthInfo(
        @SerializedName("loginUrl") val loginUrl: String? = null,
        @SerializedName("mimeType") val mimeType: String? = null,
    )
}
