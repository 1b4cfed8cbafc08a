/*
 * Fills the view model's currentLocation from the repository's last known location; if there is
 * none, it checks location settings with resultHandler and takes the first location from the
 * update flow.
 */
package form2.binding

import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.flow.first
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

suspend fun currentLocationLookup(
    viewModel: Form2ViewModel,
    resultHandler: suspend (ResolvableApiException) -> Boolean
) {
    val lastLocation = viewModel.locationRepository.getLastLocation()
    if (lastLocation != null) {
        viewModel.currentLocation.value = lastLocation
    } else {
        val existSettings = viewModel.locationRepository.checkLocationSettings(resultHandler)
        // If the settings check returns false, currentLocation keeps its previous value.
        if (existSettings) {
            viewModel.locationRepository.requestLocationUpdates().run {
                viewModel.currentLocation.value = first()
            }
        }
    }
}
