package li.yapp.sdk.features.healthcare.domain.permission

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import kotlinx.coroutines.suspendCancellableCoroutine
import li.yapp.stubs.healthconnect.HealthConnectStandIn
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * Checks and asks for the Health Connect permission the step-count screens need (reading steps).
 */
class HealthCarePermissionChecker(
    private val context: Context,
) {
    companion object {
        val PERMISSIONS: Set<String> = setOf(HealthPermission.getReadPermission(StepsRecord::class))

        private val requestCount = AtomicInteger()
    }

    fun isHealthConnectAvailable(): Boolean =
        HealthConnectStandIn.getSdkStatus() == HealthConnectClient.SDK_AVAILABLE

    /**
     * False whenever Health Connect is not available.
     */
    suspend fun isPermissionGranted(): Boolean {
        if (!isHealthConnectAvailable()) {
            return false
        }
        val granted = HealthConnectStandIn.getInstance().permissionController.getGrantedPermissions()
        return granted.containsAll(PERMISSIONS)
    }

    /**
     * Asks for the permission when it is not granted yet and waits for the answer. Returns whether
     * it is granted; nothing is asked when Health Connect is not available.
     */
    suspend fun checkPermission(activity: ComponentActivity): Boolean {
        if (!isHealthConnectAvailable()) {
            return false
        }
        if (isPermissionGranted()) {
            return true
        }
        val granted = suspendCancellableCoroutine<Set<String>> { continuation ->
            var launcher: ActivityResultLauncher<Set<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "HealthCarePermissionChecker#${requestCount.incrementAndGet()}",
                PermissionController.createRequestPermissionResultContract()
            ) { result ->
                launcher?.unregister()
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }
            continuation.invokeOnCancellation { launcher?.unregister() }
            launcher.launch(PERMISSIONS)
        }
        return granted.containsAll(PERMISSIONS)
    }
}
