package common

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment

/**
 * Colours the notification history's empty message with each colour emitted. [kind] is the number
 * its callers pass (25: the empty message's colour).
 */
class NotificationEmptyColorFlowCollector(
    private val kind: Int,
    private val fragment: YLNotificationFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.emptyMessage.setTextColor(value)
    }
}
