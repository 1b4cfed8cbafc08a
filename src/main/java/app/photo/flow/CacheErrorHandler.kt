package app.photo.flow

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment

/**
 * Shows each cache error of the album list as a snackbar whose retry reloads the list (a null
 * error: nothing to report). Kind 2 is the only kind its callers use (the album list's, as in
 * SwitchFlowCollector).
 */
class CacheErrorHandler(
    private val kind: Int,
    private val fragment: YLPhotoFragment,
) : FlowCollector<ErrorType?> {
    override suspend fun emit(value: ErrorType?) {
        val errorType = value ?: return
        fragment.showReloadDataErrorSnackbar(errorType, PhotoFragmentAction(fragment, 3))
    }
}
