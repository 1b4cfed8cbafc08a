package li.yapp.sdk.features.introduction.domain.entity

import li.yapp.sdk.core.presentation.PermissionManager

/** The permissions the introduction page at [link] asks for. */
data class IntroductionPermission(
    val link: String,
    val grantPermissions: List<PermissionType>,
) {
    sealed class PermissionType {
        data class Standard(val value: PermissionManager.Permissions) : PermissionType()

        data object HealthCare : PermissionType()
    }
}
