package li.yapp.sdk.features.photo.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON

/**
 * The photo feeds from the server. Errors are not caught here and reach the repository.
 */
class YLPhotoRemoteDataSource(
    private val service: YLService,
) {
    /** The albums of the photo screen [photoId]. */
    suspend fun requestPhotoInfo(photoId: String): Cacheable<YLPhotoJSON> =
        service.requestPhoto(photoId).cacheableData()

    /** The photos of album [photoId] in the photo screen [groupId]. */
    suspend fun requestPhotoDetailInfo(groupId: String, photoId: String): Cacheable<YLPhotoJSON> =
        service.requestPhotoDetail(groupId, photoId).cacheableData()
}
