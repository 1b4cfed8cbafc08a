/*
 * Collects the legal view model's status into a LegalStatusHandler, cancelling unfinished handling
 * whenever a newer status arrives.
 */
package app.legal

import kotlinx.coroutines.flow.collectLatest
import li.yapp.sdk.features.legal.presentation.LegalStatusHandler
import li.yapp.sdk.features.legal.presentation.YLLegalFragment

internal suspend fun collectLegalStatus(fragment: YLLegalFragment) {
    fragment.viewModel.status.collectLatest(LegalStatusHandler(fragment, null))
}
