package li.yapp.sdk.features.point2.domain.value

/** How a point card component's link opens: not at all, full screen or in a bottom sheet. */
enum class LinkStyle {
    NONE,
    FULL_SCREEN,
    BOTTOM_SHEET,
}
