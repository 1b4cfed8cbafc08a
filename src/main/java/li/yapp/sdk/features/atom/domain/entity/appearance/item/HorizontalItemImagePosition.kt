package li.yapp.sdk.features.atom.domain.entity.appearance.item

/** The side of a horizontal item its image sits on. */
enum class HorizontalItemImagePosition {
    START,
    END,
}
