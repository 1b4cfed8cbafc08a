package li.yapp.sdk.core.domain.usecase

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import li.yapp.sdk.core.data.ReviewRepository
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewSetting
import li.yapp.sdk.core.domain.entity.ReviewTrigger

/**
 * When to ask for a review: counts the days the app is used and when a coupon was used, and
 * tells which trigger of the server's setting is met. The dialog is asked for once per setting.
 */
class ReviewUseCase(
    private val repository: ReviewRepository
) {
    suspend fun reviewSetting(): ReviewSetting = repository.getReviewSetting()

    /**
     * Starts the counts again when the server's setting differs from the one they were counted
     * for, so a new setting can show the dialog again.
     */
    suspend fun checkAndUpdateSetting() {
        val settingKey = reviewSetting().toString()
        repository.updateReviewData { data ->
            if (data.settingKey == settingKey) data else data.copy(
                settingKey = settingKey,
                activeDayCount = 0,
                lastActiveDate = "",
                couponUsedTime = 0L,
                reviewDialogShown = false,
            )
        }
    }

    /** Counts today as a day the app was used; a day counts once. */
    suspend fun updateActiveTriggerStatus() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        repository.updateReviewData { data ->
            if (data.lastActiveDate == today) data else data.copy(
                activeDayCount = data.activeDayCount + 1,
                lastActiveDate = today,
            )
        }
    }

    /** Notes that a coupon was used now. */
    suspend fun usedCoupon() {
        val now = System.currentTimeMillis()
        repository.updateReviewData { data -> data.copy(couponUsedTime = now) }
    }

    /**
     * The first trigger of the setting that is met, or [ReviewTrigger.Nothing] when none is or
     * the dialog has already been shown.
     */
    suspend fun requestingReviewTrigger(): ReviewTrigger {
        val data = repository.getReviewData()
        if (data.reviewDialogShown) return ReviewTrigger.Nothing
        val now = System.currentTimeMillis()
        return reviewSetting().triggers.firstOrNull { trigger ->
            when (trigger) {
                is ReviewTrigger.Active -> data.activeDayCount >= trigger.days
                is ReviewTrigger.Coupon -> data.couponUsedTime > 0L &&
                    now - data.couponUsedTime >= trigger.hours * MILLIS_PER_HOUR
                ReviewTrigger.Nothing -> false
            }
        } ?: ReviewTrigger.Nothing
    }

    /** Notes that the dialog of [type] has been shown, so that it is not asked for again. */
    suspend fun shownReviewDialog(type: ReviewDialogType) {
        if (type == ReviewDialogType.Unknown) return
        repository.updateReviewData { data -> data.copy(reviewDialogShown = true) }
    }

    private companion object {
        const val MILLIS_PER_HOUR = 60L * 60L * 1000L
    }
}
