/*
 * Records a notification open event at most once per item. It first asks the read use case whether
 * the item is already read, logging and stopping on a lookup failure and stopping silently if it
 * is read. Otherwise it records the open on the main dispatcher, then marks the item read. Because
 * recording precedes marking, a failed setReadItem leaves the item unread, so a later call may
 * record the open again.
 */
package notification.jobs

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel
import java.util.Date

    suspend fun sendNotificationOpenEventJob(
        viewModel: YLNotificationViewModel,
        item: NotificationItem,
        date: Date
    ) {
        val isReadResult = viewModel.readNotificationUseCase.isReadItem(item)
        val isReadNotification = isReadResult.onFailure {
            LogInstrumentation.e(
                li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel.Companion.TAG,
                "[sendEventForNotificationOpen][isReadNotification][error] error.message=${it.message}",
                it
            )
            // onFailure is inline, so this returns from the whole function, and getOrThrow below
            // therefore never throws.
            return
        }.getOrThrow()

        if (isReadNotification) return

        withContext(viewModel.mainDispatcher) {
            recordNotificationOpen(viewModel, item, date)
        }

        // A failure here is neither logged nor rethrown; only success is logged.
        val result = viewModel.readNotificationUseCase.setReadItem(item)
        result.onSuccess {
            LogInstrumentation.v(
                li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel.Companion.TAG,
                "[sendEventForNotificationOpen][setReadNotification][success] setReadNotificationSucceeded=$isReadNotification"
            )
        }
    }
