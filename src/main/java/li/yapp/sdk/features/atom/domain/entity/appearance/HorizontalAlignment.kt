package li.yapp.sdk.features.atom.domain.entity.appearance

enum class HorizontalAlignment {
    Left,
    Center,
    Right;

    /** The mirrored alignment, for content laid out right to left. */
    fun reverse(): HorizontalAlignment = when (this) {
        Left -> Right
        Center -> Center
        Right -> Left
    }
}
