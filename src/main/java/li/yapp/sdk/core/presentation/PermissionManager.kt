package li.yapp.sdk.core.presentation

/**
 * Asks for the app's runtime permissions.
 */
class PermissionManager {
    /** The permission groups the server can ask the app to request. */
    enum class Permissions {
        PUSH,
        GEO_PUSH_LOCATION,
        TANGERINE,
    }
}
