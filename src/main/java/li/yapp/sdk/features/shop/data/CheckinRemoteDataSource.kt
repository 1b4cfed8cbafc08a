package li.yapp.sdk.features.shop.data

import javax.inject.Inject
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.shop.data.api.CheckinJSON
import li.yapp.sdk.features.shop.data.api.CheckinRequestBody

/**
 * Sends GPS check-ins to the server.
 */
class CheckinRemoteDataSource @Inject constructor(
    private val service: YLService,
) {
    /** Throws when the request fails. */
    suspend fun checkin(checkinId: String, latitude: Double, longitude: Double): CheckinJSON =
        service.checkin(checkinId, CheckinRequestBody(latitude, longitude)).cacheableData().get()
}
