package li.yapp.sdk.core.domain.usecase

import li.yapp.sdk.core.data.PermissionRepository
import li.yapp.sdk.core.presentation.PermissionManager

/** What the main screen needs at its start. */
class YLMainUseCase(
    private val permissionRepository: PermissionRepository
) {
    /** The permissions the introduction screens already asked for. */
    suspend fun fetchDisplayedPermissions(): List<PermissionManager.Permissions> =
        permissionRepository.fetchDisplayedPermissions()

    suspend fun deleteDisplayedPermissions() {
        permissionRepository.deleteDisplayedPermissions()
    }
}
