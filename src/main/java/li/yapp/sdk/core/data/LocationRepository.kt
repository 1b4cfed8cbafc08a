package li.yapp.sdk.core.data

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

/**
 * The device's location through the fused location provider. The caller holds the location
 * permission; without it the calls give no location instead of throwing.
 */
class LocationRepository(
    val fusedLocationClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient,
) {
    /**
     * The last known location, or null when there is none or the permission is missing.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastLocation(): Location? = try {
        fusedLocationClient.lastLocation.await()
    } catch (e: SecurityException) {
        null
    }

    /**
     * True when the device's location settings satisfy [request]. When they do not but the user
     * can change them, [onResolutionRequired] is asked to resolve it and its answer is returned.
     */
    suspend fun checkLocationSettings(
        onResolutionRequired: suspend (ResolvableApiException) -> Boolean,
        request: LocationRequest = defaultLocationRequest(),
    ): Boolean {
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(request)
            .build()
        return try {
            settingsClient.checkLocationSettings(settingsRequest).await()
            true
        } catch (e: ResolvableApiException) {
            onResolutionRequired(e)
        } catch (e: ApiException) {
            false
        }
    }

    /**
     * Location updates for [request] until the collector stops; the updates are removed then. A
     * missing permission ends the flow with the SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest = defaultLocationRequest()): Flow<Location> = callbackFlow {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.lastLocation?.let { trySend(it) }
            }
        }
        try {
            fusedLocationClient.requestLocationUpdates(request, callback, Looper.getMainLooper()).await()
        } catch (e: Exception) {
            close(e)
        }
        awaitClose { fusedLocationClient.removeLocationUpdates(callback) }
    }

    companion object {
        /** Updates every 5 seconds at high accuracy. */
        private const val UPDATE_INTERVAL_MILLIS = 5000L

        fun defaultLocationRequest(): LocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MILLIS).build()
    }
}
