package li.yapp.sdk.analytics.constants

/**
 * Fixed event categories, for events whose category is not given by the server. [value] is what
 * is sent.
 */
enum class AnalyticsCategory(val value: String) {
    COUPON("Coupon"),
    HEALTHCARE("HealthCare"),
    PUSH("Push"),
    WIDGET("Widget"),
}
