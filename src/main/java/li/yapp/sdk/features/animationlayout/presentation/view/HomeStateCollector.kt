package li.yapp.sdk.features.animationlayout.presentation.view

import home.jobs.HomeTabActionFunction
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel

/**
 * Shows each state of the home screen's layout: the loaded layout, or the error view (reload, or
 * back for errors a reload would not mend).
 */
class HomeStateCollector(
    private val fragment: YLHomeFragment,
) : FlowCollector<HomeViewModel.State> {
    override suspend fun emit(value: HomeViewModel.State) {
        when (value) {
            is HomeViewModel.State.Loaded -> {
                fragment.hideErrorView()
                fragment.showLayout(value.homeJSON)
            }
            is HomeViewModel.State.Error -> fragment.showErrorView(
                value.errorType,
                ErrorActionType.fromErrorType(
                    value.errorType,
                    HomeTabActionFunction(fragment, 0),
                    HomeTabActionFunction(fragment, 1),
                ),
            )
            else -> {}
        }
    }
}
