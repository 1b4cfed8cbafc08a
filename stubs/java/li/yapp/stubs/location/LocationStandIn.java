package li.yapp.stubs.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static li.yapp.stubs.StandInProxy.answer;

/**
 * Stand-in for Google Play services' fused location provider and location settings, which answer
 * nothing without Play services (as under Robolectric). The device's location is the one Android's
 * LocationManager has from its GPS provider (under Robolectric: the ShadowLocationManager location
 * the run sets). Only the members the app calls are answered; any other throws
 * UnsupportedOperationException. FusedLocationProviderClient: getLastLocation(),
 * requestLocationUpdates(LocationRequest, LocationCallback, Looper) (the last known location comes
 * at once, as a device with a fix gives it, then each new one), removeLocationUpdates(
 * LocationCallback). SettingsClient: checkLocationSettings(request), met while location is on.
 */
public final class LocationStandIn {
    private LocationStandIn() {
    }

    public static FusedLocationProviderClient fusedLocationProviderClient(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        Map<LocationCallback, LocationListener> listeners = Collections.synchronizedMap(new HashMap<>());
        return answer(FusedLocationProviderClient.class, (name, args) -> {
            switch (name + "/" + args.length) {
                case "getLastLocation/0":
                    return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                case "requestLocationUpdates/3": {
                    LocationRequest request = (LocationRequest) args[0];
                    LocationCallback callback = (LocationCallback) args[1];
                    Looper looper = (Looper) args[2];
                    LocationListener listener = location ->
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    listeners.put(callback, listener);
                    manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(), 0f, listener, looper);
                    Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (last != null) {
                        new Handler(looper).post(() -> {
                            if (listeners.get(callback) == listener) listener.onLocationChanged(last);
                        });
                    }
                    return Tasks.forResult(null);
                }
                case "removeLocationUpdates/1": {
                    LocationListener listener = listeners.remove(args[0]);
                    if (listener != null) manager.removeUpdates(listener);
                    return Tasks.forResult(null);
                }
                default:
                    return null;
            }
        });
    }

    public static SettingsClient settingsClient(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        return answer(SettingsClient.class, (name, args) -> {
            if (!name.equals("checkLocationSettings")) return null;
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
            }
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
        });
    }
}
