package li.yapp.sdk.features.healthcare.domain.entity

import java.time.LocalDate

/**
 * The steps walked on one day.
 */
data class StepsPerDate(
    val localDate: LocalDate,
    val steps: Int,
)
