package li.yapp.sdk.core.domain.entity

/** The status bar style set in the layout's navigation bar appearance. */
enum class StatusBarStyleType {
    LIGHT,
    DARK,
}
