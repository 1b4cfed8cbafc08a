package li.yapp.sdk.features.introduction.data

import kotlinx.coroutines.flow.first
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource
import li.yapp.sdk.core.data.api.mapper.ActivationJsonMapper
import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission

/**
 * The introduction (welcome) screens set in the activation response.
 */
class WelcomeSettingsRepository internal constructor(
    private val remoteDataSource: ActivationRemoteDataSource,
    private val mapper: ActivationJsonMapper,
) {
    /**
     * The pages in the order the server lists them; empty when the app has no introduction.
     */
    suspend fun getItems(): List<IntroductionItem> {
        return remoteDataSource.observe().first().get().intoroduction.items.map {
            mapper.mapToIntroductionItem(it)
        }
    }

    /**
     * The permissions each introduction page asks for.
     */
    suspend fun getPermissions(): List<IntroductionPermission> {
        return remoteDataSource.observe().first().get().intoroduction.permissions.map {
            mapper.mapToIntroductionPermission(it)
        }
    }
}
