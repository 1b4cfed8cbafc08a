package li.yapp.sdk.features.notification.domain.usecase

import li.yapp.sdk.features.notification.data.repository.NotificationRepository

/**
 * Whether the app has geofence notifications set up on the server.
 */
class GeoPushSettingsUseCase(
    private val notificationRepository: NotificationRepository,
) {
    /**
     * True when the notification feed holds at least one geofence notification. A failed fetch
     * counts as none.
     */
    suspend fun hasAnySetting(): Boolean =
        notificationRepository.sync()
            .getOrNull()
            ?.get()
            ?.third
            ?.isNotEmpty()
            ?: false
}
