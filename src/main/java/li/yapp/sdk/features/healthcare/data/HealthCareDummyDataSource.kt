package li.yapp.sdk.features.healthcare.data

import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource
import java.time.LocalDate
import java.util.Collections
import kotlin.random.Random

/**
 * Answers from [source] until a screen is switched to dummy data with [toggleSourceType]; each
 * screen (by its source key) is switched on its own. Dummy steps stay the same for a given day
 * and range from 0 to one and a half times the target.
 */
class HealthCareDummyDataSource(
    private val source: HealthCareDataSource,
) : HealthCareDataSource {

    private val dummyKeys: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /**
     * Switches [sourceKey] between the real source and dummy data.
     */
    fun toggleSourceType(sourceKey: String) {
        synchronized(dummyKeys) {
            if (!dummyKeys.remove(sourceKey)) {
                dummyKeys.add(sourceKey)
            }
        }
    }

    fun isDummy(sourceKey: String): Boolean = dummyKeys.contains(sourceKey)

    override fun getSdkStatus(): Int = source.getSdkStatus()

    override suspend fun fetchStepsPerDate(
        sourceKey: String,
        targetSteps: Int,
        startDate: LocalDate,
        endDate: LocalDate,
    ): List<StepsPerDate> {
        if (!isDummy(sourceKey)) {
            return source.fetchStepsPerDate(sourceKey, targetSteps, startDate, endDate)
        }
        val maxSteps = targetSteps.coerceAtLeast(0) * 3 / 2
        return generateSequence(startDate) { it.plusDays(1) }
            .takeWhile { !it.isAfter(endDate) }
            .map { date -> StepsPerDate(date, Random(date.toEpochDay()).nextInt(maxSteps + 1)) }
            .toList()
    }
}
