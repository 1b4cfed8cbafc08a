package li.yapp.sdk.features.atom.presentation.view.initializer.block

import androidx.fragment.app.Fragment
import androidx.health.connect.client.HealthConnectClient
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.PermissionSerialExecutor
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase

/**
 * Prepares the health-care blocks of the atom page shown by [fragment]: asks for the Health
 * Connect permission to read steps, queued behind any other permission dialog. The runtime
 * permissions of [permissionManager] are not involved (Health Connect asks through its own
 * contract); it is taken as the screen's other initializers take it.
 */
class HealthCareBlockInitializer(
    private val fragment: Fragment,
    @Suppress("UNUSED_PARAMETER") permissionManager: PermissionManager,
    private val useCase: HealthCareUseCase,
    private val healthCarePermissionChecker: HealthCarePermissionChecker,
    private val permissionSerialExecutor: PermissionSerialExecutor,
) {
    /**
     * Asks for the permission when Health Connect is available and the permission is not granted
     * yet, and waits for the answer. Returns whether the steps can be read; nothing is asked
     * without Health Connect or once the fragment has left its activity.
     */
    suspend fun initialize(): Boolean {
        if (useCase.getSdkStatus() != HealthConnectClient.SDK_AVAILABLE) return false
        val activity = fragment.activity ?: return false
        var granted = false
        permissionSerialExecutor.execute {
            granted = healthCarePermissionChecker.checkPermission(activity)
        }
        return granted
    }
}
