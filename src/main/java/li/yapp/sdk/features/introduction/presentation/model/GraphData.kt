package li.yapp.sdk.features.introduction.presentation.model

import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import java.time.LocalDate

/**
 * One bar of the step graph: the steps of [date].
 */
data class GraphData(
    val date: LocalDate,
    val value: Int,
) {
    companion object {
        /**
         * One bar per entry, in the same order; values above [maxValue] are drawn as [maxValue].
         */
        fun getList(stepsPerDates: List<StepsPerDate>, maxValue: Int): List<GraphData> =
            stepsPerDates.map { GraphData(it.localDate, it.steps.coerceIn(0, maxValue)) }
    }
}
