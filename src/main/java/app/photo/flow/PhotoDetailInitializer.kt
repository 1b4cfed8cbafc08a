package app.photo.flow

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel

/**
 * Creates the photo detail view model for album [photoId] of the album list [groupId]. Kind 1 is
 * the only kind its callers use.
 */
class PhotoDetailInitializer(
    private val kind: Int,
    private val groupId: String,
    private val photoId: String,
) : (YLPhotoDetailViewModel.Factory) -> YLPhotoDetailViewModel {
    override fun invoke(factory: YLPhotoDetailViewModel.Factory): YLPhotoDetailViewModel =
        factory.create(groupId, photoId)
}
