package li.yapp.sdk.features.point2.domain.value

/** The shape of the point card: wider than tall, or taller than wide. */
enum class CardDesign {
    LANDSCAPE,
    PORTRAIT,
}
