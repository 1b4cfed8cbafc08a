/*
 * Signals a network warning on the view model when a result came from cache or failed with
 * unavailable cache data.
 */
package app.atom

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.exception.UnavailableCacheDataException
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel

class CacheWarningEmitter(
    private val viewModel: AtomViewModel
) {
    suspend fun onResult(result: Result<Cacheable<*>>) {
        val cacheable = result.getOrNull()
        // Any other failure, or a fresh successful result, emits nothing.
        val shouldWarn = cacheable != null && cacheable.isCache ||
            result.exceptionOrNull() is UnavailableCacheDataException
        if (shouldWarn) {
            viewModel._networkWarning.emit(null)
        }
    }
}
