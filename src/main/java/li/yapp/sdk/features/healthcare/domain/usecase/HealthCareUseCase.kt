package li.yapp.sdk.features.healthcare.domain.usecase

import li.yapp.sdk.features.healthcare.data.ApiDataSource
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import java.time.LocalDate

/**
 * The step-count screen: its settings from the server and the steps recorded on the device.
 */
class HealthCareUseCase(
    private val dataSource: HealthCareDataSource,
    private val apiDataSource: ApiDataSource,
) {
    companion object {
        /** Days of step history read, today included. */
        const val HISTORY_DAYS = 30L
    }

    /**
     * One of HealthConnectClient's SDK_* statuses.
     */
    fun getSdkStatus(): Int = dataSource.getSdkStatus()

    suspend fun requestLayout(featureId: String): Result<HealthData> = runCatching {
        apiDataSource.requestLayout(featureId)
    }

    /**
     * The steps of the last [HISTORY_DAYS] days, oldest first, read for the screen named
     * [sourceKey] whose goal is [targetSteps].
     */
    suspend fun fetchLocalData(sourceKey: String, targetSteps: Int): Result<List<StepsPerDate>> = runCatching {
        val today = LocalDate.now()
        dataSource.fetchStepsPerDate(sourceKey, targetSteps, today.minusDays(HISTORY_DAYS - 1), today)
    }

    /**
     * 0 when [stepsPerDates] holds no entry for today.
     */
    fun getTodaySteps(stepsPerDates: List<StepsPerDate>): Int {
        val today = LocalDate.now()
        return stepsPerDates.filter { it.localDate == today }.sumOf { it.steps }
    }
}
