/*
 * Feeds a flow collector with locations: optionally the last known location first, then
 * balanced-power updates from the location manager's repository, with repeated coordinates
 * dropped.
 */
package app.billing

import android.location.Location

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

import li.yapp.sdk.core.presentation.LocationManager

class LocationUpdateCollector(
    private val enabled: Boolean,
    private val locationManager: LocationManager
) {
    suspend fun collect(collector: FlowCollector<Location?>) {
        // Emit the last known location first so collectors get a value before updates arrive.
        if (enabled) {
            // Skipped when disabled, and a null last location emits nothing; updates are still
            // requested either way.
            locationManager.repository.getLastLocation()?.let { location ->
                collector.emit(location)
            }
        }
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 5000L).build()
        // Consecutive fixes with equal latitude and longitude count as the same, so a change in
        // accuracy or time alone is not emitted again.
        collector.emitAll(
            locationManager.repository.requestLocationUpdates(
                request
            ).distinctUntilChanged { old, new ->
                old.latitude == new.latitude && old.longitude == new.longitude
            }
        )
    }
}
