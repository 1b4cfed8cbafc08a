/*
 * Forwards activation fetching straight to the remote data source and returns its result
 * unchanged.
 */
package li.yapp.sdk.core.data

import li.yapp.sdk.core.data.api.ActivationRemoteDataSource

internal class ActivationRepository(
    private val remoteDataSource: ActivationRemoteDataSource
) {
    suspend fun fetchNewData() = remoteDataSource.fetchNewData()
}
