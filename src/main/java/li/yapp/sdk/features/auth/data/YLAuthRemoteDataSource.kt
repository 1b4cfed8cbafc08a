/*
 * A thin suspending wrapper that fetches the auth settings JSON from the service.
 */
package li.yapp.sdk.features.auth.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.auth.data.api.AuthJSON

/**
 * Exceptions reach the repository.
 */
class YLAuthRemoteDataSource(
    private val service: YLService,
) {
    suspend fun fetchAuth(): AuthJSON = service.getAuth()
}
