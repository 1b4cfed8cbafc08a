package li.yapp.sdk.features.notification.domain.usecase

import li.yapp.sdk.features.notification.data.repository.NotificationRepository

/**
 * The layout of the notification history screen: the title of the tab it is shown in.
 */
class NotificationHistoryScreenLayoutUseCase(
    private val notificationRepository: NotificationRepository,
) {
    /** The title of the tab at [tabUrl]. */
    @JvmName("fetchLayout_gIAlu_s")
    suspend fun fetchLayout(tabUrl: String): Result<String> =
        notificationRepository.findTabName(tabUrl)
}
