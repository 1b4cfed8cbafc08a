package li.yapp.sdk.core.domain.entity

/** What makes the review dialog show. */
sealed class ReviewTrigger {
    /** After the app has been used on [days] days. */
    data class Active(val days: Int) : ReviewTrigger()

    /** [hours] hours after a coupon was used. */
    data class Coupon(val hours: Int) : ReviewTrigger()

    /** No trigger. */
    data object Nothing : ReviewTrigger()
}
