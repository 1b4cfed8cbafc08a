/*
 * Reloads augmented-image data for the view model's url through its use case. On success it sends
 * an AR event only when a screen name exists, then publishes the data to imageData. On failure it
 * logs the error and emits a network error type to _error.
 */
package app.ar.reload

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel

// YLARCoreAugmentedImageViewModel.reloadData で起動されるコルーチン本体
suspend fun reloadDataCoroutine(viewModel: YLARCoreAugmentedImageViewModel) {
    viewModel.augmentedImageUseCase.reloadData(viewModel.url)
        .onSuccess { data ->
            val screenName = data.screenName
            if (screenName != null) {
                viewModel.sendEventForAr(screenName, data.id)
            }
            // imageData is set on every success, including when screenName is null, and only after
            // the event call returns.
            viewModel.imageData.value = data
        }
        .onFailure { error ->
            LogInstrumentation.e(
                YLARCoreAugmentedImageViewModel.TAG,
                "[reloadData][error] error.message=" + error.message,
                error,
            )
            viewModel._error.emit(ErrorType.fromNetWorkError(error))
        }
}
