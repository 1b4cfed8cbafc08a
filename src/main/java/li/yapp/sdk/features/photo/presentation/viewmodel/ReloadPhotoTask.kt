/*
 * Emits Loading and a null cache error, then runs LoadPhotoInfoTask on the Default dispatcher,
 * which never emits null itself.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 写真情報のリロード
 */
internal class ReloadPhotoTask(private val viewModel: YLPhotoViewModel) {
    suspend operator fun invoke() {
        viewModel._status.emit(YLPhotoViewModel.Status.Loading)
        viewModel._showCacheError.emit(null)
        withContext(Dispatchers.Default) {
            LoadPhotoInfoTask(viewModel)()
        }
    }
}
