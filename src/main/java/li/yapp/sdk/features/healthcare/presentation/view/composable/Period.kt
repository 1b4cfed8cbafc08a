package li.yapp.sdk.features.healthcare.presentation.view.composable

/** The span of days the step graph shows; PeriodSegmentedButtons picks one. */
enum class Period {
    Week,
    Month,
}
