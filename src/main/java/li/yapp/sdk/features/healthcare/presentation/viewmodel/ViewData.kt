package li.yapp.sdk.features.healthcare.presentation.viewmodel

import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.introduction.presentation.model.GraphData

/**
 * What the loaded step-count screen shows.
 *
 * @property key the loaded layout's title and id, "title:id"; the screen's title is the
 *   navigation title, not this
 * @property progress today's steps over the target, from 0 to 1
 * @property items the steps per day, oldest first
 */
data class ViewData(
    val key: String,
    val currentValue: Int,
    val targetValue: Int,
    val progress: Float,
    val items: List<GraphData>,
    val incentive: HealthData.Incentive?,
    val appearance: HealthData.Appearance,
)
