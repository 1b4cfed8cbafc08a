package li.yapp.sdk.features.healthcare.domain.usecase

import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import java.time.LocalDate

/**
 * Where the step counts on the device come from.
 */
interface HealthCareDataSource {
    /**
     * One of HealthConnectClient's SDK_* statuses.
     */
    fun getSdkStatus(): Int

    /**
     * One entry per day from [startDate] to [endDate], both included, oldest first. [sourceKey]
     * names the screen asking (such as "Feature-1" or "BlockUI-1") and [targetSteps] is the goal
     * that screen shows.
     */
    suspend fun fetchStepsPerDate(
        sourceKey: String,
        targetSteps: Int,
        startDate: LocalDate,
        endDate: LocalDate,
    ): List<StepsPerDate>
}
