package li.yapp.sdk.features.auth.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.auth.data.api.AuthEmailRequestBody
import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper
import li.yapp.sdk.features.auth.domain.entity.AuthData
import retrofit2.HttpException

/**
 * The login screen's settings, kept after the first successful load, and the signed-in user's
 * email address.
 */
class YLAuthRepository(
    private val remoteDataSource: YLAuthRemoteDataSource,
    private val mapper: AuthJSONMapper,
    private val service: YLService,
) {
    @Volatile
    private var data: AuthData? = null

    /**
     * Always asks the server; a failure leaves the kept data as it was.
     */
    suspend fun reloadData(): Result<AuthData> = runCatching {
        mapper.map(remoteDataSource.fetchAuth()).also { data = it }
    }

    /**
     * The kept data, loaded first when there is none; null when loading fails.
     */
    suspend fun getData(): AuthData? = data ?: reloadData().getOrNull()

    /**
     * Tells the server the signed-in user's email address; a failure is returned, not thrown.
     */
    suspend fun sendEmail(email: String): Result<Unit> = runCatching {
        val response = service.sendAuthEmail(AuthEmailRequestBody(email))
        if (!response.isSuccessful) throw HttpException(response)
    }
}
