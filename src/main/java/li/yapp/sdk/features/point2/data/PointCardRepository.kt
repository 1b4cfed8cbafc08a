package li.yapp.sdk.features.point2.data

import li.yapp.sdk.features.point2.data.api.PointCardLayoutMapper
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout

/**
 * The point card screen's data. [getPointCardLayout] throws on network or server errors (the
 * caller shows them); [logout] reports failures as false.
 */
class PointCardRepository(private val remoteDataSource: PointCardRemoteDataSource) {

    suspend fun getPointCardLayout(url: String, token: String, ratio: Float): PointCardLayout {
        return PointCardLayoutMapper.map(remoteDataSource.fetchPointCardLayout(url, token, ratio))
    }

    suspend fun logout(serviceId: String): Boolean {
        return try {
            remoteDataSource.logout(serviceId)
        } catch (e: Exception) {
            false
        }
    }
}
