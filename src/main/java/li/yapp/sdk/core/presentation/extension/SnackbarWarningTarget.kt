package li.yapp.sdk.core.presentation.extension

/**
 * Which screen level shows the offline warning snackbar. The application keeps the target that
 * showed it, so nested screens on one load do not show it twice; NONE means none has shown it.
 */
enum class SnackbarWarningTarget {
    NONE,
    FRAGMENT,
    CHILD_FRAGMENT,
}
