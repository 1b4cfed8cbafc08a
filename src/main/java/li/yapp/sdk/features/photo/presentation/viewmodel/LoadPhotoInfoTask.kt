/*
 * Requests photo info for the view model's photo ID and reports the outcome through its status
 * flow. A successful result that still carries an exception also emits a mapped error.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.view.model.ErrorType

internal class LoadPhotoInfoTask(
    private val viewModel: YLPhotoViewModel
) {
    suspend operator fun invoke() {
        viewModel.useCase
            .requestPhotoInfo(viewModel.photoId)
            .onSuccess {
                viewModel._status.emit(YLPhotoViewModel.Status.Success(it.get()))
                // Unlike the detail task, nothing is emitted when there is no exception, so
                // clearing the old error is left to ReloadPhotoTask.
                it.exception?.let {
                    ErrorType.fromNetWorkError(it)
                }?.let {
                    viewModel._showCacheError.emit(it)
                }
            }
            .onFailure { error ->
                LogInstrumentation.e(YLPhotoViewModel.TAG, "[reloadData][error] error.message=" + error.message, error)
                viewModel._status.emit(YLPhotoViewModel.Status.Error(ErrorType.fromNetWorkError(error)))
            }
    }
}
