/*
 * Reads daily step totals from Health Connect: after an availability check it asks for step sums
 * grouped into one-day periods and puts them into a list with one entry per day.
 */
package li.yapp.sdk.features.healthcare.data

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.time.TimeRangeFilter
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource
import li.yapp.stubs.healthconnect.HealthConnectStandIn
import java.time.LocalDate
import java.time.Period

/**
 * Reads the daily step totals from Health Connect. Without the read permission Health Connect
 * throws a SecurityException, which reaches the caller.
 */
class HealthConnectDataSource(
    private val context: Context,
) : HealthCareDataSource {

    override fun getSdkStatus(): Int = HealthConnectStandIn.getSdkStatus()

    /**
     * Days without any record count as 0 steps.
     */
    override suspend fun fetchStepsPerDate(
        sourceKey: String,
        targetSteps: Int,
        startDate: LocalDate,
        endDate: LocalDate,
    ): List<StepsPerDate> {
        // Throws IllegalStateException before the client is used when the SDK is not available.
        check(getSdkStatus() == HealthConnectClient.SDK_AVAILABLE) { "Health Connect is not available." }
        val client: HealthConnectClient = HealthConnectStandIn.getInstance()
        // The filter ends at the start of the day after endDate, so endDate is counted whole; a
        // start on day 1 and an end on day 3 splits into three one-day periods.
        val response = client.aggregateGroupByPeriod(
            AggregateGroupByPeriodRequest(
                metrics = setOf(StepsRecord.COUNT_TOTAL),
                timeRangeFilter = TimeRangeFilter.between(
                    startDate.atStartOfDay(),
                    endDate.plusDays(1).atStartOfDay()
                ),
                timeRangeSlicer = Period.ofDays(1),
            )
        )
        val stepsByDate = response.associate { bucket ->
            bucket.startTime.toLocalDate() to (bucket.result[StepsRecord.COUNT_TOTAL] ?: 0L)
        }
        // Walking each date from startDate to endDate fills days without a bucket with 0, and
        // yields an empty list when endDate is before startDate.
        return generateSequence(startDate) { it.plusDays(1) }
            .takeWhile { !it.isAfter(endDate) }
            .map { date -> StepsPerDate(date, (stepsByDate[date] ?: 0L).toInt()) }
            .toList()
    }
}
