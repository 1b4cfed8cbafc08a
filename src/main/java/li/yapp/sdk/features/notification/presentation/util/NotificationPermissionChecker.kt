package li.yapp.sdk.features.notification.presentation.util

import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.PermissionManager.Permission
import li.yapp.sdk.features.notification.domain.usecase.GeoPushSettingsUseCase

/**
 * Asks for the permissions the app's notifications need, those the user has not been asked for
 * yet, and tells the server the device's push token.
 */
class NotificationPermissionChecker(
    private val geoPushSettingsUseCase: GeoPushSettingsUseCase,
    private val firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase,
) {
    /**
     * Asks for the push permission when [pushIsUndecided]; then, when [geoPushIsUndecided] and the
     * app has geofence notifications, for the location, and for the background location only once
     * the location is granted (Android asks for it in a second step). The token is sent last,
     * whatever the answers.
     */
    suspend fun requestPermissionsIfNeeded(
        permissionManager: PermissionManager,
        pushIsUndecided: Boolean,
        geoPushIsUndecided: Boolean,
    ) {
        if (pushIsUndecided) {
            permissionManager.requestPermissions(PermissionManager.Permissions.PUSH.permissions)
        }
        if (geoPushIsUndecided && geoPushSettingsUseCase.hasAnySetting()) {
            val result = permissionManager.requestPermissions(
                listOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION),
            )
            if (result.grantedPermissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
                permissionManager.requestPermissions(listOf(Permission.ACCESS_BACKGROUND_LOCATION))
            }
        }
        firebaseCloudMessagingUseCase.updateToken()
    }
}
