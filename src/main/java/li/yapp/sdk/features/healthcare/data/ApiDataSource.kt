/*
 * Fetches a feature's health-care layout from YLService and turns the JSON into the domain
 * HealthData, with the request and the mapping done in one suspend call.
 */
package li.yapp.sdk.features.healthcare.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.healthcare.data.api.HealthCareJSON
import li.yapp.sdk.features.healthcare.domain.entity.HealthData

/**
 * The health-care settings from the server; exceptions reach the caller.
 */
class ApiDataSource(
    private val service: YLService,
) {
    suspend fun requestLayout(featureId: String): HealthData {
        return service.getHealthCareLayout(featureId).toHealthData()
    }

    /**
     * Copies field by field: a missing incentive stays null, while target and appearance are read
     * with no null checks.
     */
    private fun HealthCareJSON.toHealthData() = HealthData(
        id = id,
        title = title,
        target = HealthData.Target(stepCount = target.stepCount),
        incentive = incentive?.let { incentive ->
            HealthData.Incentive(
                title = incentive.title,
                body = incentive.body,
                button = incentive.button?.let {
                    // Button and link are mapped on their own, so an incentive may come out with
                    // one and not the other.
                    HealthData.Incentive.Button(
                        label = it.label,
                        color = it.color,
                        labelColor = it.labelColor,
                    )
                },
                link = incentive.link?.let {
                    HealthData.Incentive.Link(href = it.href, type = it.type)
                },
            )
        },
        appearance = HealthData.Appearance(
            background = HealthData.Appearance.Background(
                color = appearance.background.color,
                imageUrl = appearance.background.imageUrl,
            ),
        ),
    )
}
