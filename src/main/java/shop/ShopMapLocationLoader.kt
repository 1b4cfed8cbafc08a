/*
 * Moves the map to the current location only when both the map and a location are present.
 * Otherwise nothing changes, and that includes the hasMovedToLocation flag.
 */
package shop

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment

@SuppressLint("MissingPermission")
internal suspend fun YLShopMapFragment.ShopMapLocationLoader(mapCallback: GoogleMap?) {
    val currentLocation: Location? = viewModel.getCurrentLocation(permissionManager)
    if (mapCallback != null && currentLocation != null) {
        // Turns on the map's own location layer, which the lint suppression above covers.
        mapCallback.isMyLocationEnabled = true
        moveCamera(
            mapCallback,
            LatLng(currentLocation.latitude, currentLocation.longitude),
            viewModel.zoomLevel,
            animated = true
        )
        hasMovedToLocation = true
    }
}
