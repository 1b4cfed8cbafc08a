/*
 * Builds the app-launch transition list from activation data. It takes the value the remote data
 * source's flow currently emits and maps each app link through ActivationJsonMapper.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.first
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource
import li.yapp.sdk.core.data.api.mapper.ActivationJsonMapper
import li.yapp.sdk.core.domain.entity.AppLaunchInfo

/**
 * アプリ起動時遷移情報のリポジトリ
 * @see AppLaunchInfo
 */
internal class AppLaunchInfoRepository(
    private val activationRemoteDataSource: ActivationRemoteDataSource,
    private val activationJsonMapper: ActivationJsonMapper,
) {

    suspend fun getAppLaunchInfoList(): List<AppLaunchInfo> {
        // first() suspends until the flow emits once, then stops collecting, so later updates are
        // not seen.
        val activationJsonCacheable = activationRemoteDataSource.observe().first()
        // Link order is kept, and an empty appLinks gives an empty list.
        return activationJsonCacheable.get().appLinks.map { appLink ->
            activationJsonMapper.mapToAppLaunchInfo(json = appLink)
        }
    }
}
