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
) {
    data class ScreenTracking(
        val name: String = "",
        val id: String = "",
    )

    /** The screen behind the card. Colours are ARGB ints. */
    data class Appearance(
        val backgroundColor: Int = Color.WHITE,
    )

    data class CloseButton(
        val appearance: Appearance = Appearance(),
    ) {
        data class Appearance(
            val color: Int = Color.BLACK,
        )
    }

    /** The card: its shape, its look (corner radius in percent, elevation in dp). */
    data class Entry(
        val cardDesign: CardDesign = CardDesign.LANDSCAPE,
        val appearance: Appearance = Appearance(),
    ) {
        data class Appearance(
            val color: Int = Color.WHITE,
            val cornerRadius: Float = 0f,
            val elevation: Float = 0f,
        )
    }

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
