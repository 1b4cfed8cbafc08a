/*
 * Runs the review use case's setting check and then its trigger-status update, and finally asks
 * the dialog manager to show a review dialog on the given activity if needed.
 */
package app.billing

import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import li.yapp.sdk.core.presentation.ReviewDialogManager
import li.yapp.sdk.core.presentation.view.YLMainActivity

class ReviewPromptCoroutine(
    private val manager: ReviewDialogManager,
    private val activity: YLMainActivity,
) {
    suspend fun await() {
        val useCase: ReviewUseCase = manager.useCase
        useCase.checkAndUpdateSetting()
        useCase.updateActiveTriggerStatus()
        manager.showReviewDialogIfNeed(activity)
    }
}
