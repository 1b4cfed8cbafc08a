/*
 * Builds the domain point card layout from the parsed server JSON, top down: map fills the
 * screen-level parts, mapEntry fills the card, and mapCell fills each cell. Any missing or
 * unreadable field falls back to the value of a freshly built entity (PointCardLayout() or
 * Gauge()), so the defaults are kept only in the entity. Enum fields are matched by constant name,
 * ignoring case. Every colour goes through parseColor.
 */
package li.yapp.sdk.features.point2.data.api

import android.graphics.Color
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.domain.value.CodeType
import li.yapp.sdk.features.point2.domain.value.LinkStyle

/**
 * Turns [PointCardLayoutJSON] into [PointCardLayout]. Missing values take the entity's defaults;
 * a barcode with an unknown type or no pin code, and a cookie without URL, are dropped.
 */
object PointCardLayoutMapper {

    fun map(json: PointCardLayoutJSON): PointCardLayout {
        // A new default instance is the source of every fallback colour and card value used below.
        val default = PointCardLayout()
        return PointCardLayout(
            screenTracking = PointCardLayout.ScreenTracking(
                name = json.screenTracking?.name.orEmpty(),
                id = json.screenTracking?.id.orEmpty(),
            ),
            appearance = PointCardLayout.Appearance(
                backgroundColor = parseColor(json.appearance?.backgroundColor, default.appearance.backgroundColor),
                backgroundImages = json.appearance?.backgroundImages.orEmpty(),
            ),
            closeButton = PointCardLayout.CloseButton(
                PointCardLayout.CloseButton.Appearance(
                    color = parseColor(json.closeButton?.appearance?.color, default.closeButton.appearance.color),
                ),
            ),
            entry = mapEntry(json.entry, default.entry),
            cookies = json.cookies.orEmpty().mapNotNull { cookie ->
                val url = cookie.url
                // A cookie with a null or empty url is dropped, and a missing value becomes an
                // empty string. For example, cookies with urls "a" and "" give a list of one.
                if (url.isNullOrEmpty()) null else PointCardLayout.Cookie(url, cookie.value.orEmpty())
            },
            authInfo = PointCardLayout.AuthInfo(
                loginUrl = json.authInfo?.loginUrl.orEmpty(),
                mimeType = json.authInfo?.mimeType.orEmpty(),
            ),
        )
    }

    private fun mapEntry(json: PointCardLayoutJSON.Entry?, default: PointCardLayout.Entry): PointCardLayout.Entry {
        // Matching ignores case, so "portrait" gives PORTRAIT. A null or unknown name keeps the
        // default card design.
        val cardDesign = CardDesign.entries.firstOrNull { it.name.equals(json?.cardDesign, ignoreCase = true) }
            ?: default.cardDesign
        return PointCardLayout.Entry(
            cardDesign = cardDesign,
            appearance = PointCardLayout.Entry.Appearance(
                color = parseColor(json?.appearance?.color, default.appearance.color),
                cornerRadius = json?.appearance?.cornerRadius ?: default.appearance.cornerRadius,
                elevation = json?.appearance?.elevation ?: default.appearance.elevation,
            ),
            cells = json?.cells.orEmpty().map(::mapCell),
        )
    }

    /**
     * A cell without a gauge keeps a null gauge, but its component is always built: empty strings,
     * and style NONE when the style name is unknown.
     */
    private fun mapCell(json: PointCardLayoutJSON.Cell): PointCardLayout.Cell {
        val defaultGauge = PointCardLayout.Gauge()
        return PointCardLayout.Cell(
            backgroundImageUrl = json.backgroundImageUrl.orEmpty(),
            text = json.text.orEmpty(),
            barcode = json.barcode?.let { barcode ->
                val type = CodeType.entries.firstOrNull { it.name.equals(barcode.type, ignoreCase = true) }
                val pinCode = barcode.pinCode
                // The code is kept only when its type names a CodeType and its pin code is
                // non-empty. Type "qr" with pin "123" gives Barcode(QR, "123"). Type "ean13" gives
                // null, because the constant is named JAN13.
                if (type == null || pinCode.isNullOrEmpty()) null else PointCardLayout.Barcode(type, pinCode)
            },
            gauge = json.gauge?.let { gauge ->
                PointCardLayout.Gauge(
                    ratio = gauge.ratio ?: defaultGauge.ratio,
                    label = gauge.label.orEmpty(),
                    color = parseColor(gauge.color, defaultGauge.color),
                    strokeColor = parseColor(gauge.strokeColor, defaultGauge.strokeColor),
                    barHeight = gauge.barHeight ?: defaultGauge.barHeight,
                    shapeRatio = gauge.shapeRatio ?: defaultGauge.shapeRatio,
                )
            },
            component = PointCardLayout.Component(
                link = PointCardLayout.Link(
                    url = json.component?.link?.url.orEmpty(),
                    style = LinkStyle.entries.firstOrNull { it.name.equals(json.component?.link?.style, ignoreCase = true) }
                        ?: LinkStyle.NONE,
                ),
                eventTracking = PointCardLayout.EventTracking(
                    category = json.component?.eventTracking?.category.orEmpty(),
                    action = json.component?.eventTracking?.action.orEmpty(),
                    label = json.component?.eventTracking?.label.orEmpty(),
                ),
            ),
        )
    }

    /**
     * Null or empty input returns the default without calling Color.parseColor. "#FF0000" gives
     * 0xFFFF0000. A string Color.parseColor rejects, such as "#12345", throws
     * IllegalArgumentException, and the default is used instead.
     */
    private fun parseColor(value: String?, default: Int): Int {
        if (value.isNullOrEmpty()) return default
        return try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            default
        }
    }
}
