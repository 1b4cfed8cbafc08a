package li.yapp.sdk.features.shop.domain.extension

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import li.yapp.sdk.features.shop.domain.entity.LocationDistance

/**
 * Distance from [location] to this point. Under 1 km it reads in metres ("850m"), then in km with
 * one decimal ("1.2km"); beyond [maxDisplayDistanceKm] it is not displayed.
 */
fun LatLng.calculateDistance(location: Location, maxDisplayDistanceKm: Double): LocationDistance {
    val results = FloatArray(1)
    Location.distanceBetween(location.latitude, location.longitude, latitude, longitude, results)
    val meters = results[0]
    val km = meters / 1000f
    val text = when {
        km > maxDisplayDistanceKm -> ""
        meters < 1000f -> "${meters.toInt()}m"
        else -> String.format(Locale.US, "%.1fkm", km)
    }
    return LocationDistance(distanceKM = km, distanceString = text)
}
