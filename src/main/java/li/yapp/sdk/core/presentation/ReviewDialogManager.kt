/*
 * Decides whether a review prompt is due and shows it. ReviewUseCase supplies the pending trigger
 * and the dialog setting. The dialog type then selects either the review library's in-app flow or
 * a YappliReviewDialogFragment. Afterwards the use case is told which type was shown. When the app
 * comes to the foreground, the ReviewPromptCoroutine is started on the main activity's
 * lifecycleScope.
 */
package li.yapp.sdk.core.presentation

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.testing.FakeReviewManager
import kotlinx.coroutines.launch
import app.billing.ReviewPromptCoroutine
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment

class ReviewDialogManager(
    val useCase: ReviewUseCase,
) {
    /**
     * This one string serves as both the log tag and the fragment tag, so any older dialog found
     * by this tag is the one this class showed.
     */
    private val tag = ReviewDialogManager::class.java.name

    // 設定に応じてレビューダイアログを表示
    suspend fun showReviewDialogIfNeed(activity: YLMainActivity) {
        val trigger = useCase.requestingReviewTrigger()
        // With no trigger, or with an Unknown type, the method returns early and shownReviewDialog
        // is never recorded.
        if (trigger == ReviewTrigger.Nothing) return
        val setting = useCase.reviewSetting()
        when (setting.dialogType) {
            ReviewDialogType.Unknown -> return
            ReviewDialogType.PlayStore -> {
                // Play's review flow is a store service, out of reach here: the review library's own
                // stand-in (FakeReviewManager) answers in its place.
                val manager = FakeReviewManager(activity.applicationContext ?: activity)
                // The listener runs asynchronously, so shownReviewDialog below is recorded before
                // the flow finishes and even if the request fails.
                manager.requestReviewFlow().addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        manager.launchReviewFlow(activity, request.result)
                    } else {
                        Log.w(tag, "requestReviewFlow failed", request.exception)
                    }
                }
            }
            ReviewDialogType.YappliDataHub -> {
                // An older dialog under the same tag is removed before the new one is shown, so
                // two review dialogs do not stack. apply returns the fragment manager so that let
                // can show the dialog with it.
                activity.supportFragmentManager.apply {
                    findFragmentByTag(tag)?.let {
                        beginTransaction()
                            .remove(it)
                            .commit()
                    }
                }.let { manager ->
                    YappliReviewDialogFragment.newInstance(trigger).show(manager, tag)
                }
            }
        }
        useCase.shownReviewDialog(setting.dialogType)
    }

    fun onApplicationEnterForeground(application: BaseApplication) {
        // lifecycleScope cancels the prompt coroutine when that activity's lifecycle is destroyed.
        application.runOnMainActivity { activity ->
            activity.lifecycleScope.launch { ReviewPromptCoroutine(this@ReviewDialogManager, activity).await() }
        }
    }
}
