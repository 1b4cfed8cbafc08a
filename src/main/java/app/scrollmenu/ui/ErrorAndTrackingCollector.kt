package app.scrollmenu.ui

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

// kind 0 shows the reload error snackbar; any other kind sends screen tracking for the index.
internal class ErrorAndTrackingCollector(
    private val fragment: YLScrollMenuFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            // The casts depend on kind: kind 0 needs an ErrorType and any other kind needs a
            // Number, or emit throws ClassCastException.
            val errorType = value as ErrorType
            fragment.showReloadDataErrorSnackbar(errorType)
        } else {
            // Any Number is truncated to Int, so 2.0 gives index 2.
            val index = (value as Number).toInt()
            YLScrollMenuFragment.sendScreenTrackingForScrollMenu(fragment, index)
        }
    }
}
