package li.yapp.sdk.features.healthcare.presentation.entity

import li.yapp.sdk.features.healthcare.presentation.viewmodel.ViewData

/**
 * The loading of the step-count screen: before the first load it is [Loading].
 */
sealed class LoadingState {
    data object Loading : LoadingState()

    data class Loaded(val viewData: ViewData) : LoadingState()

    data class Error(val errorType: HealthCareErrorType) : LoadingState()
}
