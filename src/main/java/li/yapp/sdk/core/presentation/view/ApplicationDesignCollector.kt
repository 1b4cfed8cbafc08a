/*
 * Feeds each application design setting the view model emits into a state collector built for the
 * activity.
 */
package li.yapp.sdk.core.presentation.view

internal suspend fun applicationDesignCollector(
    activity: YLMainActivity,
) {
    activity.viewModel.applicationDesignSettings.collect(
        YLMainStateCollector(activity, 0)
    )
}
