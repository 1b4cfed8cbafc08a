/*
 * Reads the deeplink allow list from the activation data source on demand. Each query subscribes
 * to observe() anew and takes only the first value.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource

class DeeplinkAllowListRepository(
    activationRemoteDataSource: ActivationRemoteDataSource
) {
    private val settings by lazy {
        activationRemoteDataSource.observe()
            .map {
                it.get().deeplinkAllowList
            }
    }

    suspend fun deepLinkAllowUrlList(): List<String> = settings.first().list

    /**
     * Any nonzero flag counts as enabled.
     */
    suspend fun isDeepLinkAllowListEnabled(): Boolean = settings.first().enabled != 0

    companion object
}
