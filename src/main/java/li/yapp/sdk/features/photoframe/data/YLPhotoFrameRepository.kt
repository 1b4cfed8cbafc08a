package li.yapp.sdk.features.photoframe.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON

/**
 * The photo frame feed, as the remote data source publishes it.
 */
class YLPhotoFrameRepository(
    private val remoteDataSource: YLPhotoFrameRemoteDataSource,
) {
    val photoFrameData: Flow<Result<Cacheable<YLPhotoFrameJSON.Feed>>> =
        remoteDataSource.photoFrameData.map { result ->
            result.map { cacheable -> cacheable.map { json -> json.feed } }
        }

    /** Starts a fetch of the feed at [url]; its result arrives in [photoFrameData]. */
    fun requestPhotoFrameJson(url: String) {
        remoteDataSource.checkUpdate(url)
    }
}
