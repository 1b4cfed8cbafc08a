/*
 * Loads the photo frame for the given key through the view model, switching to the IO dispatcher;
 * the caller suspends until loading returns.
 */
package photoframe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel

class PhotoFrameLoader(
    private val viewModel: YLPhotoFrameViewModel,
    private val photoFrameKey: String,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.loadPhotoFrame(photoFrameKey)
        }
    }
}
