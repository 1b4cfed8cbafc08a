/*
 * Converts parts of the activation response into domain entities: app launch info, introduction
 * items, introduction permissions and review dialog settings. Each method is a stateless
 * one-to-one conversion of its argument, so they can be called in any order and the mapper keeps
 * nothing between calls.
 */
package li.yapp.sdk.core.data.api.mapper

import li.yapp.sdk.core.data.api.response.ActivationJSON
import li.yapp.sdk.core.domain.entity.AppLaunchInfo
import li.yapp.sdk.core.domain.entity.BillingProductId
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewSetting
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission

internal class ActivationJsonMapper {

    /**
     * The link name is wrapped as a BillingProductId and paired with the link's uri.
     */
    fun mapToAppLaunchInfo(json: ActivationJSON.AppLink) = AppLaunchInfo(
        json.uri,
        BillingProductId(json.name)
    )

    /**
     * An item is treated as internal unless its rel is exactly "via", so every other rel value
     * gives internal = true.
     */
    fun mapToIntroductionItem(json: ActivationJSON.Intoroduction.Item) = IntroductionItem(
        url = json.href,
        type = json.type,
        internal = json.rel != "via"
    )

    fun mapToIntroductionPermission(json: ActivationJSON.Intoroduction.Permission) = IntroductionPermission(
        link = json.href,
        grantPermissions = json.types.mapNotNull {
            // Unrecognised type strings map to null and mapNotNull drops them, so the result keeps
            // only known types in their original order, duplicates included; "healthcare" gets its
            // own variant while the rest wrap a PermissionManager permission.
            when (it) {
                "tangerine" -> IntroductionPermission.PermissionType.Standard(PermissionManager.Permissions.TANGERINE)
                "push" -> IntroductionPermission.PermissionType.Standard(PermissionManager.Permissions.PUSH)
                "healthcare" -> IntroductionPermission.PermissionType.HealthCare
                "location" -> IntroductionPermission.PermissionType.Standard(PermissionManager.Permissions.GEO_PUSH_LOCATION)
                else -> null
            }
        }
    )

    /**
     * An unknown mode gives Unknown instead of failing; a trigger with an unknown function or a
     * missing days/hours value becomes Nothing and is filtered out, so triggers [active days=3,
     * coupon hours=null] yield only [Active(3)].
     */
    fun mapToReviewSetting(json: ActivationJSON.ReviewDialog) = ReviewSetting(
        dialogType = when(json.mode) {
            "closed" -> ReviewDialogType.YappliDataHub
            "store" -> ReviewDialogType.PlayStore
            else -> ReviewDialogType.Unknown
        },
        triggers = json.trigger.map {trigger ->
            when(trigger.function) {
                "active" -> trigger.days?.let { ReviewTrigger.Active(it.toInt()) }
                    ?: ReviewTrigger.Nothing
                "coupon" -> trigger.hours?.let { ReviewTrigger.Coupon(it.toInt()) }
                    ?: ReviewTrigger.Nothing
                else -> ReviewTrigger.Nothing
            }
        }.filterNot { it is ReviewTrigger.Nothing }
    )
}
