package li.yapp.sdk.features.point2.domain.entity

import android.graphics.Color
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.domain.value.CodeType
import li.yapp.sdk.features.point2.domain.value.LinkStyle

/**
 * The point card screen: the card ([entry]), the screen's design and close button, the name the
 * screen is tracked under, and the cookies to set for the card's web links. The default value is
 * the empty layout shown with an error.
 */
data class PointCardLayout(
    val screenTracking: ScreenTracking = ScreenTracking(),
    val appearance: Appearance = Appearance(),
    val closeButton: CloseButton = CloseButton(),
    val entry: Entry = Entry(),
    val cookies: List<Cookie> = emptyList(),
    val authInfo: AuthInfo = AuthInfo(),
) {
    data class ScreenTracking(
        val name: String = "",
        val id: String = "",
    )

    /**
     * The screen behind the card. Colours are ARGB ints; [backgroundImages] (URLs) are shown in
     * turn over the colour, in a loop.
     */
    data class Appearance(
        val backgroundColor: Int = Color.WHITE,
        val backgroundImages: List<String> = emptyList(),
    )

    data class CloseButton(
        val appearance: Appearance = Appearance(),
    ) {
        data class Appearance(
            val color: Int = Color.BLACK,
        )
    }

    /**
     * The card: its shape, its look (corner radius in percent, elevation in dp) and its [cells]
     * from top to bottom.
     */
    data class Entry(
        val cardDesign: CardDesign = CardDesign.LANDSCAPE,
        val appearance: Appearance = Appearance(),
        val cells: List<Cell> = emptyList(),
    ) {
        data class Appearance(
            val color: Int = Color.WHITE,
            val cornerRadius: Float = 0f,
            val elevation: Float = 0f,
        )
    }

    /**
     * One part of the card: a background image, a text, and optionally the member's code and a
     * gauge. Tapping it runs [component].
     */
    data class Cell(
        val backgroundImageUrl: String = "",
        val text: String = "",
        val barcode: Barcode? = null,
        val gauge: Gauge? = null,
        val component: Component = Component(),
    )

    /**
     * A progress bar filled to [ratio] (0 to 1) with a [label] above it. Colours are ARGB ints,
     * [barHeight] is in dp, [shapeRatio] rounds the ends (0.5 fully round).
     */
    data class Gauge(
        val ratio: Float = 0f,
        val label: String = "",
        val color: Int = 0xFFBA9100.toInt(),
        val strokeColor: Int = 0xFFEEEEEE.toInt(),
        val barHeight: Float = 8f,
        val shapeRatio: Float = 0f,
    )

    /** Where a member who is not logged in signs in: the page and its MIME type. */
    data class AuthInfo(
        val loginUrl: String = "",
        val mimeType: String = "",
    )

    /** A cookie [value] to set for [url]. */
    data class Cookie(
        val url: String,
        val value: String,
    )

    /** A tappable part of the card: what it opens and the event sent when it is tapped. */
    data class Component(
        val link: Link = Link(),
        val eventTracking: EventTracking = EventTracking(),
    )

    data class Link(
        val url: String = "",
        val style: LinkStyle = LinkStyle.NONE,
    )

    data class EventTracking(
        val category: String = "",
        val action: String = "",
        val label: String = "",
    )

    /** The member's code, drawn as [type]. */
    data class Barcode(
        val type: CodeType,
        val pinCode: String,
    )
}
