package app.legal

import Nb.collectLatest
import li.yapp.sdk.features.legal.presentation.YLLegalFragment

/**
 * Collects [YLLegalViewModel.showCacheError].
 */
internal suspend fun collectLegalCacheError(fragment: YLLegalFragment) {
    // A newer cache error cancels handling of the previous one.
    fragment.viewModel.showCacheError.collectLatest(LegalErrorContinuation(fragment, null))
}
