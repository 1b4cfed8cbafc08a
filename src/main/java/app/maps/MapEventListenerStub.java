/*
 * Receives binder callbacks from the map for three listener kinds: marker click (kind 0), map
 * ready (kind 1) and camera move (kind 2). Each constructor sets the kind and a target that R
 * later casts back. R answers only transaction code 1. The map-ready branch is the entry point: it
 * builds a GoogleMapWrapper and configures it. It then registers a marker-click and a camera-move
 * stub of this class, plus two CameraListenerStub instances. Those stubs share the
 * YLShopMapFragment: marker clicks post work to it, and camera moves read the wrapper's camera
 * position into the fragment's view model zoom level.
 */
package app.maps;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.clearcut.l_2;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import errors.WrappedException;

import fragments.BaseFragment;

import holders.TaggedPair;

import listeners.ListenerToken;

import mapsinternal.GoogleMapDelegateProxy;
import mapsinternal.UiSettingsDelegateProxy;

import mapsmodel.MarkerDelegate;
import mapsmodel.MarkerDelegateProxy;
import mapsmodel.ParcelHelper;

import markers.MapMarker;

import shop.MapReadyHandler;
import shop.MarkerClickHandler;

import app.audio.DispatchTask;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;

public final class MapEventListenerStub extends l_2 {
    // 0: marker click, 1: map ready, 2: camera move
    public final int kind;
    /**
     * Holds a MarkerClickHandler, MapReadyCallback or TaggedPair, depending on kind. R casts it
     * back to the type its kind implies, so each constructor and its switch branch must stay in
     * step.
     */
    public final Object target;

    /**
     * Camera-move stub with kind 2, so R takes the default branch.
     */
    public MapEventListenerStub(TaggedPair cameraMoveTarget) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 5);
        this.kind = 2;
        this.target = cameraMoveTarget;
    }

    /**
     * Map-ready stub with kind 1; R casts its target to MapReadyHandler.
     */
    public MapEventListenerStub(MapReadyCallback mapReadyCallback) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 5);
        this.kind = 1;
        this.target = mapReadyCallback;
    }

    /**
     * Marker-click stub with kind 0; the map-ready branch creates one for each ready map.
     */
    public MapEventListenerStub(MarkerClickHandler markerClickHandler) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 5);
        this.kind = 0;
        this.target = markerClickHandler;
    }

    @Override
    public boolean R(int code, Parcel data, Parcel reply) {
        YLShopFragment shopFragment;
        // Stays null if the map-ready callback carries a null binder.
        GoogleMapDelegateProxy mapDelegateProxy = null;
        switch (this.kind) {
            case 0:
                if (code == 1) {
                    // The clicked marker arrives as a binder; a null binder is passed on to
                    // MapMarker as a null delegate.
                    IBinder strongBinder = data.readStrongBinder();
                    MarkerDelegate markerDelegate = null;
                    if (strongBinder != null) {
                        // A binder in this process that already implements the marker interface is
                        // used as is; any other binder gets a new proxy.
                        IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                        if (localInterface instanceof MarkerDelegate) {
                            markerDelegate = (MarkerDelegate) localInterface;
                        } else {
                            markerDelegate = new MarkerDelegateProxy(strongBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 5);
                        }
                    }
                    ParcelHelper.checkFullyRead(data);
                    MapMarker marker = new MapMarker(markerDelegate);
                    MarkerClickHandler markerClickHandler = (MarkerClickHandler) this.target;
                    String tag = YLShopMapFragment.TAG;
                    LogInstrumentation.d(tag, "[onMarkerClick]");
                    YLShopMapFragment mapFragment = markerClickHandler.fragment;
                    BottomSheetBehavior bottomSheetBehavior = mapFragment.bottomSheetBehavior;
                    // Reported back as the listener's result; only set when the bottom sheet is not hidden
                    boolean consumed = false;
                    // With a non-null behavior whose y is 5, the click is handled here. If the
                    // parent is a YLShopFragment, it shows loading, the marker work is posted, and
                    // the reply reports 0. A null behavior or any other y reports 1.
                    if (bottomSheetBehavior != null && bottomSheetBehavior.y == 5) {
                        LogInstrumentation.v(tag, "[showLoading]");
                        BaseFragment parentFragment = mapFragment.getParentFragment();
                        if (parentFragment instanceof YLShopFragment) {
                            shopFragment = (YLShopFragment) parentFragment;
                        } else {
                            shopFragment = null;
                        }
                        if (shopFragment != null) {
                            shopFragment.showLoading();
                        }
                        // The Handler binds to the current thread's looper. The DispatchTask (code
                        // 29, fragment, marker) runs later, after this transaction has already
                        // replied.
                        new Handler().post(new DispatchTask(29, mapFragment, marker));
                    } else {
                        consumed = true;
                    }
                    reply.writeNoException();
                    // After the no-exception header, the reply carries one int: 1 when consumed is
                    // true, else 0.
                    reply.writeInt(consumed ? 1 : 0);
                    return true;
                }
                break;
            case 1:
                if (code == 1) {
                    // The ready map arrives as a binder and gets the same treatment as markers: a
                    // same-process object is used directly, anything else gets a proxy.
                    IBinder strongBinder2 = data.readStrongBinder();
                    if (strongBinder2 != null) {
                        IInterface localInterface2 = strongBinder2.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                        if (localInterface2 instanceof GoogleMapDelegateProxy) {
                            mapDelegateProxy = (GoogleMapDelegateProxy) localInterface2;
                        } else {
                            mapDelegateProxy = new GoogleMapDelegateProxy(strongBinder2, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 5);
                        }
                    }
                    ParcelHelper.checkFullyRead(data);
                    // All configuration below goes through this wrapper or its delegate, which is
                    // captured as mapDelegate a few lines down.
                    GoogleMapWrapper googleMapWrapper = new GoogleMapWrapper(mapDelegateProxy);
                    MapReadyHandler mapReadyHandler = (MapReadyHandler) (MapReadyCallback) this.target;
                    mapReadyHandler.getClass();
                    YLShopMapFragment.Companion companion = YLShopMapFragment.Companion;
                    E_2 mapDelegate = googleMapWrapper.delegate;
                    YLShopMapFragment shopMapFragment = mapReadyHandler.fragment;
                    // The compass is enabled only when getAllGranted reports every minimum
                    // location permission granted.
                    googleMapWrapper.setCompassEnabled(shopMapFragment.getPermissionManager().checkPermissionStates(PermissionManager.Companion.getMinimumLocationPermissions()).getAllGranted());
                    com.google.gson.internal.e_2 uiSettings = googleMapWrapper.getUiSettings();
                    uiSettings.getClass();
                    try {
                        // Code 3 and then code 18 each send a single int 0 on the UI settings
                        // delegate; the second getUiSettings call returns the cached object, so
                        // both reach the same delegate.
                        UiSettingsDelegateProxy uiSettingsDelegate = (UiSettingsDelegateProxy) uiSettings.T;
                        Parcel data1 = uiSettingsDelegate.T();
                        data1.writeInt(0);
                        uiSettingsDelegate.X(3, data1);
                        com.google.gson.internal.e_2 uiSettings2 = googleMapWrapper.getUiSettings();
                        uiSettings2.getClass();
                        try {
                            UiSettingsDelegateProxy uiSettingsDelegate2 = (UiSettingsDelegateProxy) uiSettings2.T;
                            Parcel data2 = uiSettingsDelegate2.T();
                            data2.writeInt(0);
                            uiSettingsDelegate2.X(18, data2);
                            // The map type is taken from the fragment's mapType field.
                            googleMapWrapper.setMapType(shopMapFragment.mapType);
                            MarkerClickHandler markerClickHandler2 = new MarkerClickHandler(shopMapFragment);
                            try {
                                // Listeners are registered in this order: marker click under code
                                // 30, move started under 96, idle under 99 and camera move under
                                // 97. Each stub is written into its parcel with
                                // ParcelHelper.writeBinder.
                                MapEventListenerStub markerClickStub = new MapEventListenerStub(markerClickHandler2);
                                Parcel data3 = mapDelegate.T();
                                ParcelHelper.writeBinder(data3, markerClickStub);
                                mapDelegate.X(30, data3);
                                ListenerToken moveStartedToken = new ListenerToken();
                                try {
                                    CameraListenerStub cameraListenerStub = new CameraListenerStub(moveStartedToken, 0);
                                    Parcel data4 = mapDelegate.T();
                                    ParcelHelper.writeBinder(data4, cameraListenerStub);
                                    mapDelegate.X(96, data4);
                                    ListenerToken idleToken = new ListenerToken();
                                    try {
                                        CameraListenerStub cameraListenerStub2 = new CameraListenerStub(idleToken, 1);
                                        Parcel data5 = mapDelegate.T();
                                        ParcelHelper.writeBinder(data5, cameraListenerStub2);
                                        mapDelegate.X(99, data5);
                                        // The fragment goes in as first and this wrapper as
                                        // second; the camera-move branch casts them back in that
                                        // order.
                                        TaggedPair cameraMoveTarget = new TaggedPair(6, shopMapFragment, googleMapWrapper);
                                        try {
                                            MapEventListenerStub cameraMoveStub = new MapEventListenerStub(cameraMoveTarget);
                                            Parcel data6 = mapDelegate.T();
                                            ParcelHelper.writeBinder(data6, cameraMoveStub);
                                            mapDelegate.X(97, data6);
                                            // Stored on the fragment before selectCell and
                                            // updateMap run; the not-resumed branch below reads it
                                            // back from this field.
                                            shopMapFragment.mapWrapper = googleMapWrapper;
                                            // Only a resumed fragment reselects the view model's
                                            // current cell, and only when one exists.
                                            if (shopMapFragment.isResumed()) {
                                                YLShopDetailData currentCell = shopMapFragment.getViewModel().getCurrentCell();
                                                if (currentCell != null) {
                                                    shopMapFragment.selectCell(currentCell.getId(), true);
                                                }
                                            }
                                            shopMapFragment.updateMap();
                                            // The map is shown only when the cells value returned
                                            // by d() is non-null.
                                            if (shopMapFragment.getViewModel().getCells().d() != null) {
                                                shopMapFragment.getViewModel().showMap();
                                            }
                                            // For a fragment that is not resumed, code 14 goes to
                                            // the stored wrapper's delegate with only T's parcel.
                                            // The field is re-read and null-checked instead of
                                            // using the local wrapper.
                                            if (!shopMapFragment.isResumed()) {
                                                googleMapWrapper = shopMapFragment.mapWrapper;
                                                if (googleMapWrapper != null) {
                                                    E_2 pausedMapDelegate = googleMapWrapper.delegate;
                                                    pausedMapDelegate.X(14, pausedMapDelegate.T());
                                                }
                                            }
                                            reply.writeNoException();
                                            return true;
                                        } catch (RemoteException e10) {
                                            throw new WrappedException(e10, 24);
                                        }
                                    } catch (RemoteException e11) {
                                        throw new WrappedException(e11, 24);
                                    }
                                } catch (RemoteException e12) {
                                    throw new WrappedException(e12, 24);
                                }
                            } catch (RemoteException e13) {
                                throw new WrappedException(e13, 24);
                            }
                        } catch (RemoteException e14) {
                            throw new WrappedException(e14, 24);
                        }
                    } catch (RemoteException e15) {
                        throw new WrappedException(e15, 24);
                    }
                }
                break;
            default:
                if (code == 1) {
                    // first holds the YLShopMapFragment and second its GoogleMapWrapper, as built
                    // in the map-ready branch.
                    TaggedPair cameraMoveTarget2 = (TaggedPair) this.target;
                    // Every camera move makes a code-1 camera position call through the wrapper
                    // and passes that position's T to setZoomLevel.
                    LogInstrumentation.d(YLShopMapFragment.TAG, "[onCameraMoveListener]");
                    ((YLShopMapFragment) cameraMoveTarget2.first).getViewModel().setZoomLevel(((GoogleMapWrapper) cameraMoveTarget2.second).getCameraPosition().T);
                    reply.writeNoException();
                    return true;
                }
                break;
        }
        return false;
    }
}
