package li.yapp.sdk.core.presentation

import android.location.Location
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import app.billing.LocationSettingsResolver
import app.billing.LocationUpdateCollector
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull
import li.yapp.sdk.core.data.LocationRepository
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher

/**
 * Gets the device's location for a screen: asks for the location permission and for the location
 * settings the screen needs (through [activityResultLauncher]) before reading it.
 */
class LocationManager @AssistedInject constructor(
    val repository: LocationRepository,
    @Assisted private val permissionManager: PermissionManager,
    @Assisted val activityResultLauncher: SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult>,
) {
    @AssistedFactory
    interface Factory {
        fun create(
            permissionManager: PermissionManager,
            outCheckSettings: SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult>,
        ): LocationManager
    }

    sealed class RequestLocationUpdatesResult {
        /** The permission or the location settings were refused. */
        object Failure : RequestLocationUpdatesResult()

        /** The locations as they come, for as long as they are collected. */
        data class Success(val locationUpdates: Flow<Location>) : RequestLocationUpdatesResult()
    }

    /**
     * Makes sure location can be read, then gives its updates: the last known location first
     * (unless [forceUpdate]), then each new fix whose coordinates differ from the one before.
     */
    suspend fun requestLocationUpdates(forceUpdate: Boolean = false): RequestLocationUpdatesResult {
        if (!ensurePermission() || !ensureSettings()) {
            return RequestLocationUpdatesResult.Failure
        }
        return RequestLocationUpdatesResult.Success(
            flow<Location?> { LocationUpdateCollector(!forceUpdate, this@LocationManager).collect(this) }.filterNotNull(),
        )
    }

    /**
     * A fresh location, or the last known one when no fix comes in time; null when location cannot
     * be read.
     */
    suspend fun requestLatestLocation(): Location? {
        val result = requestLocationUpdates(forceUpdate = true)
        if (result !is RequestLocationUpdatesResult.Success) {
            return null
        }
        return withTimeoutOrNull(LATEST_LOCATION_TIMEOUT_MILLIS) { result.locationUpdates.firstOrNull() }
            ?: repository.getLastLocation()
    }

    private suspend fun ensurePermission(): Boolean {
        val permissions = PermissionManager.minimumLocationPermissions
        if (permissionManager.checkPermissionStates(permissions).allGranted) {
            return true
        }
        return permissionManager.requestPermissions(permissions).allGranted
    }

    private suspend fun ensureSettings(): Boolean =
        repository.checkLocationSettings(LocationSettingsResolver(this)::resolve, updatesRequest())

    private fun updatesRequest(): LocationRequest =
        LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, UPDATE_INTERVAL_MILLIS).build()

    companion object {
        private const val UPDATE_INTERVAL_MILLIS = 5000L
        private const val LATEST_LOCATION_TIMEOUT_MILLIS = 10_000L
    }
}
