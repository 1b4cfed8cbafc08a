/*
 * Resets the detail view model to Loading with no cache error, then runs LoadPhotoDetailTask on
 * the Default dispatcher.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 写真詳細情報のリロード
 */
internal class ReloadPhotoDetailTask(private val viewModel: YLPhotoDetailViewModel) {
    suspend operator fun invoke() {
        viewModel._status.emit(YLPhotoDetailViewModel.Status.Loading)
        viewModel._showCacheError.emit(null)
        withContext(Dispatchers.Default) {
            LoadPhotoDetailTask(viewModel)()
        }
    }
}
