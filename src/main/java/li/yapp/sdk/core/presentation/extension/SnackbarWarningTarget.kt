package li.yapp.sdk.core.presentation.extension

/**
 * Which screen shows the pending network warning snackbar (the application keeps it in
 * warningTarget); NONE when no warning waits.
 */
enum class SnackbarWarningTarget {
    NONE,
    CHILD_FRAGMENT,
}
