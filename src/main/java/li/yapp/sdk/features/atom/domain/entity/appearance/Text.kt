package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * How a text element is drawn. A [lineCount] of 0 or less means no line limit.
 */
data class Text(
    val font: Font,
    val align: Align,
    val lineCount: Int,
) {
    enum class Align {
        START,
        CENTER,
        END,
    }
}
