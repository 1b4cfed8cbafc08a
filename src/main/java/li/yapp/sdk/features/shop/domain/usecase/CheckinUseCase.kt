package li.yapp.sdk.features.shop.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import li.yapp.sdk.features.shop.data.CheckinRepository
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData

/**
 * GPS check-in: sends the user's position and gives the shops offered for checking in (empty when
 * none is near).
 */
class CheckinUseCase @Inject constructor(
    private val repository: CheckinRepository,
) {
    suspend fun checkin(checkinId: String, latitude: Double, longitude: Double): Result<List<CheckinShopData>> =
        try {
            Result.success(repository.checkin(checkinId, latitude, longitude))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
