package li.yapp.sdk.features.atom.domain.usecase

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.AtomPageRepository
import li.yapp.sdk.features.atom.domain.entity.page.Page
import li.yapp.sdk.features.atom.domain.exception.UnavailableCacheDataException

/**
 * Loads the atom page at a URL.
 */
class FetchPageUseCase(
    private val application: Application,
    private val repository: AtomPageRepository,
) {
    /**
     * A page served from the cache comes back flagged as such. A failure while the device is
     * offline, when not even a cached copy could be served, becomes an
     * [UnavailableCacheDataException] holding the failure, so the screen can tell a network
     * warning from an error.
     */
    suspend operator fun invoke(url: String): Result<Cacheable<Page>> {
        val result = repository.fetchPage(url)
        val error = result.exceptionOrNull() ?: return result
        return if (isOnline()) result else Result.failure(UnavailableCacheDataException(error))
    }

    private fun isOnline(): Boolean {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
