package shop

import android.location.Location
import app.maps.GoogleMapWrapper
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment

internal suspend fun YLShopMapFragment.ShopMapLocationLoader(mapCallback: GoogleMapWrapper?) {
    val currentLocation: Location? = viewModel.getCurrentLocation(permissionManager)
    // Nothing happens without both a map and a location; hasMovedToLocation is set only after the
    // camera moves.
    if (mapCallback != null && currentLocation != null) {
        mapCallback.setCompassEnabled(true)
        moveCamera(
            mapCallback,
            LatLng(currentLocation.latitude, currentLocation.longitude),
            viewModel.zoomLevel,
            animated = true
        )
        hasMovedToLocation = true
    }
}
