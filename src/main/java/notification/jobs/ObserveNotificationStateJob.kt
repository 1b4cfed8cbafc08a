/*
 * Runs notification state collection on the view model's IO dispatcher, returning to the caller's
 * context only when collection finishes.
 */
package notification.jobs

import kotlinx.coroutines.withContext
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel

    suspend fun observeNotificationStateJob(viewModel: YLNotificationViewModel) {
        withContext(viewModel.ioDispatcher) {
            collectNotificationState(viewModel)
        }
    }
