package yapp.clicks

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * Shows each error of a screen's view model as the screen's reload snackbar.
 */
class FragmentErrorCollector(val fragment: YLBaseFragment) : FlowCollector<ErrorType> {
    override suspend fun emit(value: ErrorType) {
        fragment.showReloadDataErrorSnackbar(value)
    }
}
