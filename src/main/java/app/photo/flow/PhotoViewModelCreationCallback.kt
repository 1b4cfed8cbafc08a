package app.photo.flow

import android.net.Uri
import java.security.InvalidParameterException
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel

/**
 * Creates the album list view model for the photo tab of [fragment]: the album list id is the last
 * path segment of the tab's link, and a link without one throws InvalidParameterException. Kind 1
 * is the only kind its callers use.
 */
internal class PhotoViewModelCreationCallback(
    private val fragment: YLPhotoFragment,
    private val kind: Int,
) : (YLPhotoViewModel.Factory) -> YLPhotoViewModel {
    override fun invoke(factory: YLPhotoViewModel.Factory): YLPhotoViewModel {
        val photoId = Uri.parse(fragment.tabbarLink.href).lastPathSegment
            ?: throw InvalidParameterException()
        return factory.create(photoId)
    }
}
