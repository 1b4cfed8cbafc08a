package li.yapp.sdk.features.legal.presentation

import kotlin.coroutines.Continuation

/**
 * Handles each status of the legal screen as it is collected: the fragment shows it. The
 * continuation is the one the collector is created with (none).
 */
internal class LegalStatusHandler(
    private val fragment: YLLegalFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (LegalViewModel.Status) -> Unit {
    override suspend fun invoke(status: LegalViewModel.Status) {
        fragment.showStatus(status)
    }
}
