/*
 * Resolves a form's design into ready values and builds the appearance objects the component
 * mappers ask for. Colours, sizes and the corner radius are worked out once, when the object is
 * made. Each falls back to a default when the server's value is empty, cannot be parsed, or is a
 * marker such as a negative radius. The builder methods then combine these values, with input(),
 * error and bottomSheet() all built on text() and shape(). Lengths go through dp(), so pixel
 * values depend on the density of the given Resources, while text sizes stay in sp.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.content.res.Resources
import android.graphics.Color
import java.util.EnumSet
import kotlin.math.roundToInt
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.appearance.Align
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.BorderAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ButtonAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputComponentAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/**
 * The design of one form with its defaults filled in, and the appearances the mappers build from
 * it. Lengths are turned from dp into pixels with [resources].
 */
class Form2Design(
    val json: Form2LayoutJSON.Design,
    private val resources: Resources,
) {
    /**
     * Each colour is parsed once here, and an empty or invalid string gives its default. For
     * example, "#12" fails Color.parseColor and becomes the default. Button text and the input and
     * item backgrounds default to white.
     */
    val backgroundColor = parseColor(json.backgroundColor, DEFAULT_BACKGROUND_COLOR)
    val mainColor = parseColor(json.mainColor, DEFAULT_MAIN_COLOR)
    val buttonTextColor = parseColor(json.buttonTextColor, Color.WHITE)
    val textColor = parseColor(json.textColor, DEFAULT_TEXT_COLOR)
    val subTextColor = parseColor(json.subTextColor, DEFAULT_SUB_TEXT_COLOR)
    val borderColor = parseColor(json.borderColor, DEFAULT_BORDER_COLOR)
    val errorColor = parseColor(json.errorColor, DEFAULT_ERROR_COLOR)
    val inputBackgroundColor = parseColor(json.inputBackgroundColor, Color.WHITE)
    val itemBackgroundColor = parseColor(json.itemBackgroundColor, Color.WHITE)
    /**
     * A title or text size of 0 or below takes the default of 14 or 16 sp; these sizes are not
     * passed through dp(). The corner radius below treats any negative value as 4dp and keeps 0 as
     * square corners; at density 3, 4dp becomes 12px.
     */
    val titleSize = json.titleSize.takeIf { it > 0f } ?: DEFAULT_TITLE_SIZE
    val textSize = json.textSize.takeIf { it > 0f } ?: DEFAULT_TEXT_SIZE

    /** Corner radius of buttons and input fields in pixels. */
    val cornerRadius: Float = dp(json.cornerRadius.takeIf { it >= 0f } ?: DEFAULT_CORNER_RADIUS).toFloat()

    /** [value] dp in pixels, rounded. */
    fun dp(value: Float): Int = (value * resources.displayMetrics.density).roundToInt()

    /**
     * Text defaults to the body colour and size, normal weight and left alignment, so callers pass
     * only what differs.
     */
    fun text(
        color: Int = textColor,
        size: Float = textSize,
        weight: TextAppearance.Weight = TextAppearance.Weight.Normal,
        align: Align = Align.Left,
    ): TextAppearance = TextAppearance(color, size, weight, align)

    /**
     * A getter, so each read builds a new bold TextAppearance at the title size.
     */
    val titleText: TextAppearance
        get() = text(size = titleSize, weight = TextAppearance.Weight.Bold)

    /** A rounded fill of [color], with a 1dp border of [border] unless it is 0. */
    fun shape(color: Int, border: Int = 0, radius: Float = cornerRadius): BackgroundShapeAppearance =
        BackgroundShapeAppearance(
            color = color,
            border = if (border != 0) BorderAppearance(dp(1f), border) else BorderAppearance.None,
            underline = BorderAppearance.None,
            cornerRadius = BackgroundShapeAppearance.CornerRadius.Pixel(radius),
            corners = EnumSet.allOf(BackgroundShapeAppearance.Corner::class.java),
        )

    /** A fully rounded label, as used for "required" and "multiple". */
    fun label(color: Int): BackgroundShapeAppearance =
        shape(color).copy(cornerRadius = BackgroundShapeAppearance.CornerRadius.Percent(1f))

    /**
     * Error text is small and in the error colour. Its background is the item colour with a 1dp
     * border in the error colour.
     */
    val error: ErrorAppearance
        get() = ErrorAppearance(
            text = text(color = errorColor, size = SMALL_TEXT_SIZE),
            iconColor = Color.WHITE,
            iconBackgroundColor = errorColor,
            background = shape(itemBackgroundColor, errorColor),
        )

    /** A button filled with the main colour, or outlined in it when not [filled]. */
    fun button(textString: String, filled: Boolean = true, iconUrl: String = ""): ButtonAppearance =
        ButtonAppearance(
            textString = textString,
            text = text(
                color = if (filled) buttonTextColor else mainColor,
                weight = TextAppearance.Weight.Bold,
                align = Align.Center,
            ),
            background = if (filled) shape(mainColor) else shape(Color.TRANSPARENT, mainColor),
            iconUrl = iconUrl,
        )

    /**
     * An input's frame uses the border colour and switches to the main colour when focused. The
     * required label is small, white, centred text on a fully rounded label in the error colour.
     * [margin] defaults to 8dp above and below.
     */
    fun input(margin: MarginAppearance = defaultMargin()): InputComponentAppearance =
        InputComponentAppearance(
            margin = margin,
            title = titleText,
            requiredLabelString = json.requiredLabelText,
            requiredLabelText = text(color = Color.WHITE, size = SMALL_TEXT_SIZE, align = Align.Center),
            requiredLabelBackground = label(errorColor),
            input = text(),
            placeholderColor = subTextColor,
            inputBackground = shape(inputBackgroundColor, borderColor),
            inputFocusedBackground = shape(inputBackgroundColor, mainColor),
            error = error,
        )

    /**
     * Sheets are white with a 1dp border in the border colour, and selected options use the main
     * colour. The default empty state has empty texts, which the shop select replaces with its
     * own.
     */
    fun bottomSheet(empty: BottomSheetAppearance.Empty = emptySheet("", "", "")): BottomSheetAppearance =
        BottomSheetAppearance(
            backgroundColor = Color.WHITE,
            text = text(),
            secondaryText = text(color = subTextColor, size = SMALL_TEXT_SIZE),
            selectedTextColor = mainColor,
            border = BorderAppearance(dp(1f), borderColor),
            empty = empty,
        )

    /**
     * The empty-state button is outlined in the main colour, not filled.
     */
    fun emptySheet(message: String, buttonText: String, buttonIconUrl: String): BottomSheetAppearance.Empty =
        BottomSheetAppearance.Empty(
            messageString = message,
            text = text(color = subTextColor, align = Align.Center),
            button = button(buttonText, filled = false, iconUrl = buttonIconUrl),
        )

    /** [top] and [bottom] in dp; a negative value takes the default gap between components. */
    fun margin(top: Float = -1f, bottom: Float = -1f): MarginAppearance =
        MarginAppearance(
            dp(top.takeIf { it >= 0f } ?: DEFAULT_MARGIN),
            dp(bottom.takeIf { it >= 0f } ?: DEFAULT_MARGIN),
        )

    /**
     * At density 2 this gives 16px top and bottom, while margin(-1f, 0f) gives 16px and 0px.
     */
    fun defaultMargin(): MarginAppearance = margin()

    /**
     * Default colours are ARGB written as Long literals and turned into Int. Sizes are in sp and
     * lengths in dp.
     */
    companion object {
        private const val DEFAULT_BACKGROUND_COLOR = 0xFFF5F5F5.toInt()
        private const val DEFAULT_MAIN_COLOR = 0xFF1E88E5.toInt()
        private const val DEFAULT_TEXT_COLOR = 0xFF333333.toInt()
        private const val DEFAULT_SUB_TEXT_COLOR = 0xFF999999.toInt()
        private const val DEFAULT_BORDER_COLOR = 0xFFDDDDDD.toInt()
        private const val DEFAULT_ERROR_COLOR = 0xFFE53935.toInt()
        private const val DEFAULT_TITLE_SIZE = 14f
        private const val DEFAULT_TEXT_SIZE = 16f
        const val SMALL_TEXT_SIZE = 12f
        private const val DEFAULT_CORNER_RADIUS = 4f
        private const val DEFAULT_MARGIN = 8f

        /** [raw] as an ARGB colour, or [default] when it is empty or not a colour. */
        fun parseColor(raw: String?, default: Int): Int {
            // Null and empty give the default without parsing. Anything Color.parseColor rejects
            // throws IllegalArgumentException, which also gives the default.
            if (raw.isNullOrEmpty()) return default
            return try {
                Color.parseColor(raw)
            } catch (e: IllegalArgumentException) {
                default
            }
        }
    }
}
