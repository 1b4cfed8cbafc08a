/*
 * Passes each tab-bar failure snack-bar value the view model emits to a state collector for the
 * activity.
 */
package li.yapp.sdk.core.presentation.view

internal suspend fun tabBarFailureSnackBarCollector(
    activity: YLMainActivity,
) {
    activity.viewModel.shouldShowTabBarInfoFailureSnackBar.collect(
        YLMainStateCollector(activity, 1)
    )
}
