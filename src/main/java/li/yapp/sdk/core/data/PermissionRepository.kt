package li.yapp.sdk.core.data

import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource
import li.yapp.sdk.core.presentation.PermissionManager

/**
 * The permissions already asked for on the introduction screens, so that the main screen does
 * not ask for them again.
 */
class PermissionRepository(
    private val dataStoreDataSource: PermissionDataStoreDataSource
) {
    /** The stored permissions; names no longer known are dropped. */
    suspend fun fetchDisplayedPermissions(): List<PermissionManager.Permissions> =
        dataStoreDataSource.readDisplayedPermissions().mapNotNull { name ->
            PermissionManager.Permissions.entries.find { it.name == name }
        }

    suspend fun saveDisplayedPermissions(permissions: List<PermissionManager.Permissions>) {
        dataStoreDataSource.addDisplayedPermissions(permissions.map { it.name })
    }

    suspend fun deleteDisplayedPermissions() {
        dataStoreDataSource.deleteDisplayedPermissions()
    }
}
