/*
 * Passes the album-list and album requests straight to the repository and adds nothing of its own.
 */
package li.yapp.sdk.features.photo.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.photo.data.YLPhotoRepository
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo

/**
 * The photo album list and the photos of one album.
 */
class YLPhotoUseCase(
    private val repository: YLPhotoRepository,
) {
    /**
     * The repository's Result is returned as is, so the caller handles failures and the
     * cached-or-fresh distinction.
     */
    suspend fun requestPhotoInfo(photoId: String): Result<Cacheable<YLPhotoInfo>> =
        repository.requestPhotoInfo(photoId)

    suspend fun requestPhotoDetailInfo(groupId: String, photoId: String): Result<Cacheable<YLPhotoDetailInfo>> =
        repository.requestPhotoDetailInfo(groupId, photoId)
}
