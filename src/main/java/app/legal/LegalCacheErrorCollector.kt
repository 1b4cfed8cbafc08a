/*
 * Suspends while collecting the fragment view model's cache-error flow, passing each ErrorType to
 * a LegalErrorContinuation for the fragment.
 */
package app.legal

import kotlinx.coroutines.flow.collectLatest
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.legal.presentation.YLLegalFragment

/**
 * Collects [YLLegalViewModel.showCacheError].
 */
internal suspend fun collectLegalCacheError(fragment: YLLegalFragment) {
    // collectLatest cancels handling of an older error as soon as a newer one arrives.
    fragment.viewModel.showCacheError.collectLatest(LegalErrorContinuation(fragment, null) as suspend (ErrorType?) -> Unit)
}
