/*
 * Loads one health-care feature and reports the outcome through the view model's loadingState,
 * which moves to Loading and then to Loaded or Error. It first reads the SDK status and requests
 * the feature layout. A failed layout request ends early with a generic error. Otherwise it
 * fetches local step history for the layout's step target. If that fetch fails, the exception is
 * recorded in NewRelic and mapped to a quota error or a generic one. Screen tracking, a
 * step-history analytics event and the navigation title are sent along the way.
 */
package app.healthcare

import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.flow.update
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.healthcare.presentation.entity.HealthCareErrorType
import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel
import li.yapp.sdk.features.healthcare.presentation.viewmodel.ViewData
import li.yapp.sdk.features.introduction.presentation.model.GraphData
import java.time.format.DateTimeFormatter

suspend fun loadHealthCare(viewModel: HealthCareViewModel) {
    viewModel.loadingState.update { LoadingState.Loading }
    val status = viewModel.useCase.getSdkStatus()
    viewModel.sdkState.update { status }
    val attempt = viewModel.useCase.requestLayout(viewModel.featureId)
    val layout = attempt.getOrNull()
    // Screen tracking is sent before the failure check, so it goes out whenever a layout was
    // obtained, even though nothing else is sent yet.
    layout?.let {
        AnalyticsManager.sendScreenTrackingForHealthCare(
            viewModel.context.applicationContext, layout.id, layout.title
        )
    }
    if (attempt.isFailure) {
        viewModel.loadingState.update { LoadingState.Error(HealthCareErrorType.Other) }
        return
    }
    val healthcareLayout = attempt.getOrThrow()
    val stepCount = healthcareLayout.target.stepCount
    // The first argument is built from featureId, so feature 12 gives "Feature-12".
    val attemptHealthcareData = viewModel.useCase.fetchLocalData(
        "Feature-${viewModel.featureId}", stepCount
    )
    if (attemptHealthcareData.isSuccess) {
        val healthDataList = attemptHealthcareData.getOrThrow()
        viewModel._navigationTitle.emit(healthcareLayout.title)

        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // Builds comma-separated date:steps pairs with dates in yyyy-MM-dd form. An empty list
        // gives an empty string, so the event payload then ends with a comma after stepCount.
        val stepsHistory = healthDataList.joinToString(",") { concreteHealthData ->
            val date = dateTimeFormatter.format(concreteHealthData.localDate)
            "$date:${concreteHealthData.steps}"
        }

        AnalyticsManager.sendEventForHealthCareData(
            "${healthcareLayout.id},${stepCount},${stepsHistory}"
        )
    }
    val exception = attemptHealthcareData.exceptionOrNull()
    if (exception == null) {
        val todaySteps =
            viewModel.useCase.getTodaySteps(attemptHealthcareData.getOrThrow())
        // A target of zero or less gives 0 progress instead of dividing by it. Otherwise 4000 of
        // 8000 steps gives 0.5, and 12000 of 8000 is capped at 1.0.
        val progress = if (stepCount <= 0) {
            0f
        } else {
            (todaySteps.toFloat() / stepCount).coerceAtMost(1f)
        }
        val viewData = ViewData(
            healthcareLayout.title + ":" + healthcareLayout.id,
            todaySteps,
            stepCount,
            progress,
            GraphData.getList(attemptHealthcareData.getOrThrow(), 99999),
            healthcareLayout.incentive,
            healthcareLayout.appearance,
        )
        viewModel.loadingState.update { LoadingState.Loaded(viewData) }
        return
    } else {
        exception.let {
            NewRelic.recordHandledException(exception)
        }
        val errorType = if (viewModel.isApiQuotaExceededException(exception)) {
            HealthCareErrorType.ApiQuotaExceeded
        } else {
            HealthCareErrorType.Other
        }
        viewModel.loadingState.update { LoadingState.Error(errorType) }
    }
}
