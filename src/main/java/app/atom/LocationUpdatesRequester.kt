/*
 * Streams location updates into a flow collector, using a location manager built from the view
 * model's permission manager and activity result launcher. If either is missing, or the update
 * request fails, it emits a single null instead of updates.
 */
package app.atom

import android.location.Location

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import li.yapp.sdk.core.presentation.LocationManager
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel

class LocationUpdatesRequester(
    private val viewModel: AtomViewModel
) {
    suspend fun request(collector: FlowCollector<Location?>) {
        val permissionManager = viewModel.permissionManager
        val activityResultLauncher = viewModel.activityResultLauncher
        if (permissionManager == null || activityResultLauncher == null) {
            collector.emit(null)
            return
        }
        val locationManager = viewModel.locationManagerFactory.create(
            permissionManager,
            activityResultLauncher
        )
        when (val result = locationManager.requestLocationUpdates()) {
            is LocationManager.RequestLocationUpdatesResult.Failure -> {
                collector.emit(null)
            }
            is LocationManager.RequestLocationUpdatesResult.Success -> {
                // emitAll suspends until the update flow completes, so request does not return
                // while updates keep arriving.
                collector.emitAll(result.locationUpdates)
            }
        }
    }
}
