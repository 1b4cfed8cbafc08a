/*
 * Sends a check-in with the location's latitude and longitude and shows the outcome: a shop list
 * dialog, an empty-shop dialog, or a connection error dialog built from the failure. finishCheckin
 * runs after the result is handled, on success and failure alike.
 */
package shop

import android.location.Location
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment

internal suspend fun GPSCheckinFragment.GpsCheckinRequest(location: Location) {
    useCase
        .checkin(checkinId, location.latitude, location.longitude)
        .apply {
            onSuccess {
                LogInstrumentation.d(GPSCheckinFragment.TAG, "[send][success] data=$it")
                // An empty result gets its own dialog rather than an empty list.
                if (it.isEmpty()) {
                    this@GpsCheckinRequest.showShopEmptyDialog()
                } else {
                    this@GpsCheckinRequest.showShopListDialog(it)
                }
            }
            onFailure { throwable ->
                LogInstrumentation.e(GPSCheckinFragment.TAG, "[send][error] throwable=$throwable")
                this@GpsCheckinRequest.showConnectionErrorDialog(
                    ErrorType.fromNetWorkError(
                        throwable
                    )
                )
            }
        }
    this@GpsCheckinRequest.finishCheckin()
}
