/*
 * Feeds the latest tab items and design settings together into a TabBarDrawContinuation for the
 * activity. combine waits until both flows have emitted once, then runs the transform with the
 * newest pair whenever either flow emits.
 */
package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem

internal suspend fun tabBarItemsCollector(
    activity: YLMainActivity,
) {
    // The transform does the work; the combined values themselves are discarded.
    combine(
        flow = activity.viewModel.tabBarItems,
        flow2 = activity.viewModel.applicationDesignSettings,
        transform = TabBarDrawContinuation(activity, null) as suspend (List<NavigationItem>, ApplicationDesignSettings) -> Unit
    )
        .collect()
}
