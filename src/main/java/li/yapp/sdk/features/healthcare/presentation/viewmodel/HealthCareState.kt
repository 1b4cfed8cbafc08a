package li.yapp.sdk.features.healthcare.presentation.viewmodel

import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState

/**
 * The step-count screen's state: the loading and Health Connect's status (one of
 * HealthConnectClient's SDK_* values; null before it was asked).
 */
data class HealthCareState(
    val loadingState: LoadingState = LoadingState.Loading,
    val sdkStatus: Int? = null,
)
