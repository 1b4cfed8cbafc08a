/*
 * Wraps a remote map delegate proxy and turns a few map operations into numbered binder calls on
 * it: reading the camera position, fetching the UI settings object, enabling the compass and
 * setting the map type. Each call builds its request parcel from the delegate's T. It passes that
 * parcel to S when a reply is read back, and to X otherwise. Any RemoteException is rethrown as a
 * WrappedException with code 24. The UI settings object is cached in a field after its first
 * fetch.
 */
package app.maps;

import common.ArgumentChecks;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.maps.model.CameraPosition;

import errors.WrappedException;
import mapsinternal.GoogleMapDelegateProxy;
import mapsinternal.UiSettingsDelegateProxy;
import mapsmodel.ParcelHelper;

import java.util.HashMap;

/**
 * Wraps the remote Google Map delegate and issues binder transactions on it.
 */
public final class GoogleMapWrapper {

    /**
     * Every call below goes through this delegate, which is fixed at construction.
     */
    public final GoogleMapDelegateProxy delegate;
    /**
     * Null until getUiSettings first runs, then handed back unchanged by later calls.
     */
    public com.google.gson.internal.e_2 uiSettings;

    public GoogleMapWrapper(final GoogleMapDelegateProxy delegate) {
        new HashMap();
        ArgumentChecks.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public final CameraPosition getCameraPosition() {
        try {
            E_2 mapDelegate = delegate;
            // Code 1 requests the camera position, with nothing added to T's parcel.
            Parcel reply = mapDelegate.S(1, mapDelegate.T());
            Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
            int sentinel = ParcelHelper.sentinel;
            // The reply leads with a presence flag: 0 yields null, and any other value means a
            // CameraPosition follows, which CREATOR reads from the same parcel.
            CameraPosition result = (CameraPosition) (reply.readInt() == 0 ? null
                    : (Parcelable) creator.createFromParcel(reply));
            // Recycled only after the result is built, because createFromParcel reads from this
            // parcel.
            reply.recycle();
            return result;
        } catch (final RemoteException e) {
            throw new WrappedException(e, 24);
        }
    }

    public final com.google.gson.internal.e_2 getUiSettings() {
        try {
            // Only the first call sends code 25, and later calls return the cached object. For
            // example, both getUiSettings calls in the map-ready callback reach one delegate.
            if (uiSettings == null) {
                E_2 mapDelegate = delegate;
                Parcel reply = mapDelegate.S(25, mapDelegate.T());
                IBinder binder = reply.readStrongBinder();
                UiSettingsDelegateProxy uiSettingsDelegate;
                // A null binder leaves the settings delegate null, and it is still wrapped and
                // cached below.
                if (binder == null) {
                    uiSettingsDelegate = null;
                } else {
                    // A binder in this process that already implements the interface is used
                    // directly; any other binder gets a new proxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    if (localInterface instanceof UiSettingsDelegateProxy) {
                        uiSettingsDelegate = (UiSettingsDelegateProxy) localInterface;
                    } else {
                        uiSettingsDelegate = new UiSettingsDelegateProxy(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 5);
                    }
                }
                reply.recycle();
                com.google.gson.internal.e_2 settings = new com.google.gson.internal.e_2(25, uiSettingsDelegate);
                this.uiSettings = settings;
            }
            return this.uiSettings;
        } catch (final RemoteException e) {
            throw new WrappedException(e, 24);
        }
    }

    public final void setCompassEnabled(boolean enabled) {
        try {
            E_2 mapDelegate = delegate;
            Parcel data = mapDelegate.T();
            int sentinel = ParcelHelper.sentinel;
            // The flag goes out as int 1 for true and 0 for false, under code 22.
            data.writeInt(enabled ? 1 : 0);
            mapDelegate.X(22, data);
        } catch (RemoteException e) {
            throw new WrappedException(e, 24);
        }
    }

    public final void setMapType(int mapType) {
        try {
            E_2 mapDelegate = delegate;
            Parcel data = mapDelegate.T();
            // Three zero ints go first, so mapType is the fourth int of the code-39 request.
            data.writeInt(0);
            data.writeInt(0);
            data.writeInt(0);
            data.writeInt(mapType);
            mapDelegate.X(39, data);
        } catch (RemoteException e) {
            throw new WrappedException(e, 24);
        }
    }
}
