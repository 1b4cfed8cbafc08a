package li.yapp.sdk.features.shop.data

import javax.inject.Inject
import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData

class CheckinRepository @Inject constructor(
    private val remoteDataSource: CheckinRemoteDataSource,
    private val mapper: CheckinMapper,
) {
    /** The shops where the user at [latitude], [longitude] can check in for [checkinId]. */
    suspend fun checkin(checkinId: String, latitude: Double, longitude: Double): List<CheckinShopData> =
        mapper.map(remoteDataSource.checkin(checkinId, latitude, longitude))
}
