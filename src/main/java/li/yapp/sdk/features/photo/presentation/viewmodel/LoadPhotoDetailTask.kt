/*
 * Requests the photo detail for the view model's group and photo IDs, then reports the outcome
 * through its status and cache-error flows. ReloadPhotoDetailTask runs it after resetting both
 * flows.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.view.model.ErrorType

internal class LoadPhotoDetailTask(
    private val viewModel: YLPhotoDetailViewModel
) {
    suspend operator fun invoke() {
        viewModel.useCase
            .requestPhotoDetailInfo(viewModel.groupId, viewModel.photoId)
            .onSuccess {
                viewModel._status.emit(YLPhotoDetailViewModel.Status.Success(it.get()))
                // A success may still carry an exception, which is mapped to an error type. Null
                // is emitted when there is none, so an earlier error is cleared.
                viewModel._showCacheError.emit(it.exception?.let {
                    ErrorType.fromNetWorkError(it)
                })
            }
            .onFailure { error ->
                LogInstrumentation.e(YLPhotoDetailViewModel.TAG, "[reloadData][error] error.message=" + error.message, error)
                viewModel._status.emit(YLPhotoDetailViewModel.Status.Error(ErrorType.fromNetWorkError(error)))
            }
    }
}
