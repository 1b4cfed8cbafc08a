package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.core.domain.util.Sp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

/**
 * Reads values out of the layout's flat appearance maps, where a key is a dotted path such as
 * "title.font.size". A missing or unreadable value gives the default, so a partial appearance
 * still yields a complete one. Lengths are dp, colours "#RRGGBB" or "#AARRGGBB".
 */
class LayoutAppearanceMapper {

    /** Joins a prefix and a name into a key; an empty prefix gives the name alone. */
    fun key(prefix: String, name: String): String = if (prefix.isEmpty()) name else "$prefix.$name"

    fun string(map: Map<String, String>, key: String, default: String = ""): String = map[key] ?: default

    fun int(map: Map<String, String>, key: String, default: Int): Int {
        val value = map[key]?.trim() ?: return default
        return value.toIntOrNull() ?: value.toFloatOrNull()?.toInt() ?: default
    }

    fun long(map: Map<String, String>, key: String, default: Long): Long {
        val value = map[key]?.trim() ?: return default
        return value.toLongOrNull() ?: value.toDoubleOrNull()?.toLong() ?: default
    }

    fun float(map: Map<String, String>, key: String, default: Float): Float =
        map[key]?.trim()?.toFloatOrNull() ?: default

    /** "true" or "1" and "false" or "0", in any case; anything else gives the default. */
    fun boolean(map: Map<String, String>, key: String, default: Boolean): Boolean =
        when (map[key]?.trim()?.lowercase()) {
            "true", "1" -> true
            "false", "0" -> false
            else -> default
        }

    fun dp(map: Map<String, String>, key: String, default: Float = 0f): Dp = float(map, key, default).dp

    fun color(map: Map<String, String>, key: String, default: Int): Int {
        val value = map[key]?.trim()
        if (value.isNullOrEmpty()) return default
        return try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            default
        }
    }

    /** A blank or unparsable address gives [Uri.EMPTY]. */
    fun uri(map: Map<String, String>, key: String): Uri {
        val value = map[key]?.trim()
        if (value.isNullOrEmpty()) return Uri.EMPTY
        return try {
            Uri.parse(value)
        } catch (e: Exception) {
            Uri.EMPTY
        }
    }

    /**
     * The enum constant named by the value. Case and underscores are ignored, so "text_contents",
     * "textContents" and "TEXT_CONTENTS" all match TEXT_CONTENTS.
     */
    inline fun <reified E : Enum<E>> enum(map: Map<String, String>, key: String, default: E): E {
        val value = map[key]?.replace("_", "")?.trim() ?: return default
        return enumValues<E>().firstOrNull { it.name.replace("_", "").equals(value, ignoreCase = true) } ?: default
    }

    /**
     * Four sides under [prefix]: "prefix" alone sets all of them, "prefix.left" and the others
     * override one side. For example {"margin": "8", "margin.top": "0"} gives 8, 0, 8, 8.
     */
    fun rect(map: Map<String, String>, prefix: String): RectDp {
        val all = float(map, prefix, 0f)
        return RectDp(
            left = dp(map, key(prefix, "left"), all),
            top = dp(map, key(prefix, "top"), all),
            right = dp(map, key(prefix, "right"), all),
            bottom = dp(map, key(prefix, "bottom"), all),
        )
    }

    fun size(map: Map<String, String>, prefix: String, defaultWidth: Float, defaultHeight: Float): SizeDp =
        SizeDp(
            width = dp(map, key(prefix, "width"), defaultWidth),
            height = dp(map, key(prefix, "height"), defaultHeight),
        )

    /**
     * "16:9" gives Ratio(16, 9) and a single number such as "1.5" gives Ratio(1.5, 1). "auto", a
     * missing value or one without a positive width and height gives [Ratio.AUTO].
     */
    fun ratio(map: Map<String, String>, key: String): Ratio {
        val value = map[key]?.trim() ?: return Ratio.AUTO
        val parts = value.split(':')
        val ratio = when (parts.size) {
            1 -> parts[0].toFloatOrNull()?.let { Ratio(it, 1f) }
            2 -> {
                val width = parts[0].trim().toFloatOrNull()
                val height = parts[1].trim().toFloatOrNull()
                if (width != null && height != null) Ratio(width, height) else null
            }
            else -> null
        }
        return ratio?.takeIf { it.width > 0f && it.height > 0f } ?: Ratio.AUTO
    }

    /** "prefix.color" (transparent by default) and "prefix.image". */
    fun background(map: Map<String, String>, prefix: String): Background = Background(
        color = color(map, key(prefix, "color"), Color.TRANSPARENT),
        imageUri = uri(map, key(prefix, "image")),
    )

    /** "prefix.color" and the four widths under "prefix.width". */
    fun border(map: Map<String, String>, prefix: String): Border = Border(
        color = color(map, key(prefix, "color"), Color.TRANSPARENT),
        width = rect(map, key(prefix, "width")),
    )

    /**
     * "prefix.typeface" (normal, bold, italic, boldItalic or 0 to 3), "prefix.size" in sp and
     * "prefix.color".
     */
    fun font(
        map: Map<String, String>,
        prefix: String,
        defaultSize: Float = DEFAULT_FONT_SIZE,
        defaultColor: Int = Color.BLACK,
    ): Font {
        val typefaceKey = key(prefix, "typeface")
        val typeface = when (map[typefaceKey]?.replace("_", "")?.trim()?.lowercase()) {
            "normal" -> TYPEFACE_NORMAL
            "bold" -> TYPEFACE_BOLD
            "italic" -> TYPEFACE_ITALIC
            "bolditalic" -> TYPEFACE_BOLD_ITALIC
            else -> int(map, typefaceKey, TYPEFACE_NORMAL).takeIf { it in TYPEFACE_NORMAL..TYPEFACE_BOLD_ITALIC }
                ?: TYPEFACE_NORMAL
        }
        return Font(
            typeface = typeface,
            size = Sp(float(map, key(prefix, "size"), defaultSize)),
            color = color(map, key(prefix, "color"), defaultColor),
        )
    }

    /**
     * "prefix.font.*", "prefix.align" (start, center or end; left and right are read as start and
     * end) and "prefix.lineCount" (0, the default, for no limit).
     */
    fun text(
        map: Map<String, String>,
        prefix: String,
        defaultSize: Float = DEFAULT_FONT_SIZE,
        defaultColor: Int = Color.BLACK,
    ): Text = Text(
        font = font(map, key(prefix, "font"), defaultSize, defaultColor),
        align = when (map[key(prefix, "align")]?.trim()?.lowercase()) {
            "center" -> Text.Align.CENTER
            "end", "right" -> Text.Align.END
            else -> Text.Align.START
        },
        lineCount = int(map, key(prefix, "lineCount"), 0),
    )

    fun horizontalAlignment(
        map: Map<String, String>,
        key: String,
        default: HorizontalAlignment = HorizontalAlignment.Left,
    ): HorizontalAlignment = enum(map, key, default)

    fun verticalAlignment(
        map: Map<String, String>,
        key: String,
        default: VerticalAlignment = VerticalAlignment.Top,
    ): VerticalAlignment = enum(map, key, default)

    /**
     * A button's box under [prefix] ("prefix.background", "prefix.margin"...), its label font
     * under "prefix.label.font" and "prefix.textHidden" / "prefix.iconHidden". The label is
     * centred unless "prefix.align" says otherwise.
     */
    fun button(map: Map<String, String>, prefix: String): Button = Button(
        align = horizontalAlignment(map, key(prefix, "align"), HorizontalAlignment.Center),
        background = background(map, key(prefix, "background")),
        border = border(map, key(prefix, "border")),
        margin = rect(map, key(prefix, "margin")),
        padding = rect(map, key(prefix, "padding")),
        cornerRadius = dp(map, key(prefix, "cornerRadius")),
        elevation = dp(map, key(prefix, "elevation")),
        label = Button.Label(font = font(map, key(prefix, "label.font"))),
        textHidden = boolean(map, key(prefix, "textHidden"), false),
        iconHidden = boolean(map, key(prefix, "iconHidden"), false),
    )

    /**
     * An image's look under [prefix]. By default the ratio is automatic, the image is cropped to
     * fill, a failed image shows the no-image placeholder on light grey, and a side-by-side image
     * takes a third of the width.
     */
    fun image(map: Map<String, String>, prefix: String): ImageAppearance = ImageAppearance(
        aspectRatio = ratio(map, key(prefix, "aspectRatio")),
        trimType = enum(map, key(prefix, "trimType"), ImageAppearance.TrimType.Circumscribed),
        cornerRadius = dp(map, key(prefix, "cornerRadius")),
        errorContent = enum(map, key(prefix, "errorContent"), ImageAppearance.ErrorContent.Placeholder),
        noImageBackgroundColor = color(map, key(prefix, "noImageBackgroundColor"), DEFAULT_NO_IMAGE_COLOR),
        verticalAlignment = verticalAlignment(map, key(prefix, "verticalAlignment"), VerticalAlignment.Center),
        width = float(map, key(prefix, "width"), DEFAULT_IMAGE_WIDTH),
    )

    /**
     * The disclosure indicator under [prefix]: hidden unless "prefix.position" names CONTENTS or
     * TEXT_CONTENTS. "prefix.iconColor" tints the icon; without it the icon keeps its colours.
     */
    fun disclosureIndicator(map: Map<String, String>, prefix: String): DisclosureIndicatorAppearance {
        val iconColorKey = key(prefix, "iconColor")
        return DisclosureIndicatorAppearance(
            position = enum(map, key(prefix, "position"), DisclosureIndicatorAppearance.Position.NONE),
            iconImageUri = uri(map, key(prefix, "icon")),
            iconColor = if (map[iconColorKey].isNullOrBlank()) {
                DisclosureIndicatorAppearance.IconColor.Original
            } else {
                DisclosureIndicatorAppearance.IconColor.Tint(color(map, iconColorKey, Color.GRAY))
            },
            iconSize = dp(map, key(prefix, "iconSize"), DEFAULT_INDICATOR_SIZE),
            contentMargin = dp(map, key(prefix, "contentMargin"), DEFAULT_INDICATOR_MARGIN),
        )
    }

    companion object {
        const val TYPEFACE_NORMAL = 0
        const val TYPEFACE_BOLD = 1
        const val TYPEFACE_ITALIC = 2
        const val TYPEFACE_BOLD_ITALIC = 3
        const val DEFAULT_FONT_SIZE = 14f
        const val DEFAULT_NO_IMAGE_COLOR = 0xFFEEEEEE.toInt()
        const val DEFAULT_IMAGE_WIDTH = 1f / 3f
        const val DEFAULT_INDICATOR_SIZE = 16f
        const val DEFAULT_INDICATOR_MARGIN = 8f
    }
}
