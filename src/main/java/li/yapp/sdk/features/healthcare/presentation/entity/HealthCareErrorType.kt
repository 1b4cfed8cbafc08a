package li.yapp.sdk.features.healthcare.presentation.entity

/**
 * Why the step-count screen could not be shown.
 */
enum class HealthCareErrorType {
    /** Health Connect refused the read because the app used up its request quota. */
    ApiQuotaExceeded,

    Other,
}
