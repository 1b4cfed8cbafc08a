package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.first
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource
import li.yapp.sdk.core.data.api.mapper.ActivationJsonMapper
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource
import li.yapp.sdk.core.domain.entity.ReviewSetting

/**
 * The review dialog's setting from the activation, and the counts its triggers are checked
 * against.
 */
class ReviewRepository internal constructor(
    private val activationRemoteDataSource: ActivationRemoteDataSource,
    private val dataStoreDataSource: ReviewDataStoreDataSource,
    private val activationJsonMapper: ActivationJsonMapper,
) {
    /** The setting of the latest activation; waits for the first one. */
    suspend fun getReviewSetting(): ReviewSetting {
        val activation = activationRemoteDataSource.observe().first()
        return activationJsonMapper.mapToReviewSetting(activation.get().reviewDialog)
    }

    suspend fun getReviewData(): ReviewDataStoreDataSource.ReviewData = dataStoreDataSource.read()

    suspend fun updateReviewData(transform: (ReviewDataStoreDataSource.ReviewData) -> ReviewDataStoreDataSource.ReviewData) {
        dataStoreDataSource.update(transform)
    }
}
