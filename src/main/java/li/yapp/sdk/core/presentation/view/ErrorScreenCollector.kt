/*
 * Passes each error type the view model emits to a state collector for the activity.
 */
package li.yapp.sdk.core.presentation.view

internal suspend fun errorScreenCollector(
    activity: YLMainActivity,
) {
    activity.viewModel.errorScreenErrorType.collect(
        YLMainStateCollector(activity, 2)
    )
}
