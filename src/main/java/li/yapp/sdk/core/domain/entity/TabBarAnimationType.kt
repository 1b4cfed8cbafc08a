package li.yapp.sdk.core.domain.entity

/** The animation a tab plays when it is tapped. */
enum class TabBarAnimationType {
    NONE,
    SCALE,
}
