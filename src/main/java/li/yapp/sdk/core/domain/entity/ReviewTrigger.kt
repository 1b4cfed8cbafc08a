package li.yapp.sdk.core.domain.entity

/** What makes the review dialog show. */
sealed class ReviewTrigger {
    /** The kind of trigger, without its setting; what the review dialog is told it came from. */
    enum class Type {
        ACTIVE,
        COUPON,
        NOTHING,
    }

    abstract val type: Type

    /** After the app has been used on [days] days. */
    data class Active(val days: Int) : ReviewTrigger() {
        override val type: Type
            get() = Type.ACTIVE
    }

    /** [hours] hours after a coupon was used. */
    data class Coupon(val hours: Int) : ReviewTrigger() {
        override val type: Type
            get() = Type.COUPON
    }

    /** No trigger. */
    data object Nothing : ReviewTrigger() {
        override val type: Type
            get() = Type.NOTHING
    }
}
