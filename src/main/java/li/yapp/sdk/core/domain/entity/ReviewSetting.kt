package li.yapp.sdk.core.domain.entity

/** The review dialog's setting from the activation. */
data class ReviewSetting(
    val dialogType: ReviewDialogType,
    val triggers: List<ReviewTrigger>,
)
