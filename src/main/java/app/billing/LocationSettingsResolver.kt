/*
 * Resolves a location settings exception by launching its resolution intent through the location
 * manager's launcher and waiting for the outcome.
 */
package app.billing

import android.app.Activity

import androidx.activity.result.IntentSenderRequest

import com.google.android.gms.common.api.ResolvableApiException

import li.yapp.sdk.core.presentation.LocationManager

class LocationSettingsResolver(
    private val locationManager: LocationManager
) {
    suspend fun resolve(exception: ResolvableApiException): Boolean {
        val request = IntentSenderRequest.Builder(exception.resolution).build()
        val result = locationManager.activityResultLauncher.launchSync(request)
        // A null result counts as failure, as does any result code other than OK.
        return result?.resultCode == Activity.RESULT_OK
    }
}
