package li.yapp.sdk.core.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Asks for the app's runtime permissions, for an activity or a fragment. Like any activity result
 * launcher it must be made before its activity or fragment is started.
 */
class PermissionManager private constructor(
    caller: ActivityResultCaller,
    private val lifecycleOwner: LifecycleOwner,
    private val contextProvider: () -> Context,
) {
    constructor(activity: ComponentActivity) : this(activity, activity, { activity })

    constructor(fragment: Fragment) : this(fragment, fragment, { fragment.requireContext() })

    /** A runtime permission, with the API level from which it exists. */
    enum class Permission(val value: String, val minSdk: Int) {
        ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION, 1),
        ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, 1),
        ACCESS_BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Build.VERSION_CODES.Q),
        BLUETOOTH_SCAN(Manifest.permission.BLUETOOTH_SCAN, Build.VERSION_CODES.S),
        BLUETOOTH_CONNECT(Manifest.permission.BLUETOOTH_CONNECT, Build.VERSION_CODES.S),
        POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS, Build.VERSION_CODES.TIRAMISU);

        /** Below [minSdk] the permission does not exist and counts as granted. */
        val isRuntimePermission: Boolean
            get() = Build.VERSION.SDK_INT >= minSdk
    }

    /** The permission groups the server can ask the app to request. */
    enum class Permissions(val permissions: List<Permission>) {
        /** Push notifications. */
        PUSH(listOf(Permission.POST_NOTIFICATIONS)),

        /** Location-triggered (geo) push: the location, also in the background. */
        GEO_PUSH_LOCATION(
            listOf(
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_BACKGROUND_LOCATION,
            ),
        ),

        /** The Tangerine beacon SDK: location and Bluetooth scanning. */
        TANGERINE(
            listOf(
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION,
                Permission.BLUETOOTH_SCAN,
                Permission.BLUETOOTH_CONNECT,
            ),
        ),
    }

    /** Whether each asked permission is granted. */
    data class PermissionStates(val states: Map<Permission, Boolean>) {
        val allGranted: Boolean
            get() = states.values.all { it }

        val grantedPermissions: List<Permission>
            get() = states.filterValues { it }.keys.toList()

        val deniedPermissions: List<Permission>
            get() = states.filterValues { !it }.keys.toList()
    }

    /** The outcome of a request: the asked permissions the user granted and those denied. */
    data class PermissionRequestResult(
        val grantedPermissions: List<Permission>,
        val deniedPermissions: List<Permission>,
    ) {
        val allGranted: Boolean
            get() = deniedPermissions.isEmpty()
    }

    private var pendingCallback: ((PermissionRequestResult) -> Any?)? = null
    private var pendingPermissions: List<Permission> = emptyList()

    private val launcher: ActivityResultLauncher<Array<String>> =
        caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val callback = pendingCallback
            val permissions = pendingPermissions
            pendingCallback = null
            pendingPermissions = emptyList()
            // A permission missing from the result (the request was cancelled) counts as denied
            // unless it was granted already.
            val states = checkPermissionStates(permissions).states.mapValues { (permission, granted) ->
                result[permission.value] ?: granted
            }
            lifecycleOwner.lifecycleScope.launch { resetPermissionAfterDelay() }
            callback?.invoke(PermissionStates(states).toRequestResult())
        }

    /**
     * Whether each of [permissions] is granted now. Permissions the running system does not have
     * count as granted.
     */
    fun checkPermissionStates(permissions: List<Permission>): PermissionStates {
        val context = contextProvider()
        return PermissionStates(
            permissions.associateWith { permission ->
                !permission.isRuntimePermission ||
                    ContextCompat.checkSelfPermission(context, permission.value) == PackageManager.PERMISSION_GRANTED
            },
        )
    }

    /**
     * Asks the user for those of [permissions] not granted yet and passes the outcome to
     * [callback]. When all are granted already, [callback] runs at once without a dialog.
     */
    fun requestPermissions(permissions: List<Permission>, callback: (PermissionRequestResult) -> Any?) {
        val states = checkPermissionStates(permissions)
        val toRequest = states.deniedPermissions
        if (toRequest.isEmpty()) {
            callback(states.toRequestResult())
            return
        }
        // Only one request can be shown; an earlier one still waiting ends with its current state.
        pendingCallback?.invoke(checkPermissionStates(pendingPermissions).toRequestResult())
        pendingCallback = callback
        pendingPermissions = permissions
        loadingPermission = true
        launcher.launch(toRequest.map { it.value }.toTypedArray())
    }

    /**
     * Asks the user for those of [permissions] not granted yet and returns the outcome.
     */
    suspend fun requestPermissions(permissions: List<Permission>): PermissionRequestResult =
        suspendCoroutine { continuation ->
            requestPermissions(permissions, PermissionResultCallback(continuation))
        }

    private fun PermissionStates.toRequestResult() =
        PermissionRequestResult(grantedPermissions, deniedPermissions)

    companion object {
        /** What is needed to show the user's location at all. */
        val minimumLocationPermissions: List<Permission> = listOf(Permission.ACCESS_COARSE_LOCATION)

        /**
         * True from a permission request until shortly after its answer, while the system dialog
         * pauses and resumes the screen.
         */
        @Volatile
        var loadingPermission: Boolean = false
    }
}
