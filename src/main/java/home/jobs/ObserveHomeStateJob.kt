/*
 * Collects the home view model's state into a HomeStateCollector for the fragment, suspending
 * until collection ends or is cancelled.
 */
package home.jobs

import li.yapp.sdk.features.animationlayout.presentation.view.HomeStateCollector
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment

    suspend fun observeHomeStateJob(fragment: YLHomeFragment) {
        fragment.viewModel.state.collect(HomeStateCollector(fragment))
    }
