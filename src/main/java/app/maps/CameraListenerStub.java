/*
 * Answers binder callbacks for one of two camera listeners, chosen by kind: kind 0 acts as the
 * camera-move-started listener and kind 1 as the camera-idle listener. The descriptor passed to
 * the superclass follows the same choice. Each event is only logged and answered with an empty
 * success reply.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.internal.clearcut.l_2;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import listeners.ListenerToken;

import mapsmodel.ParcelHelper;

import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;

public final class CameraListenerStub extends l_2 {
    // 0: camera move started, 1: camera idle
    public final int kind;

    public CameraListenerStub(ListenerToken token, int kind) {
        super(kind == 1 ? "com.google.android.gms.maps.internal.IOnCameraIdleListener" : "com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 5);
        this.kind = kind;
    }

    @Override
    public boolean R(int code, Parcel data, Parcel reply) {
        switch (this.kind) {
            case 0:
                if (code != 1) {
                    break;
                } else {
                    // The move-started payload is one int, read and discarded so that
                    // ParcelHelper.checkFullyRead sees it consumed.
                    data.readInt();
                    ParcelHelper.checkFullyRead(data);
                    LogInstrumentation.d(YLShopMapFragment.TAG, "[onCameraMoveStarted]");
                    reply.writeNoException();
                    return true;
                }
            // Any kind other than 0 lands here; the idle callback reads nothing from data.
            default:
                if (code == 1) {
                    LogInstrumentation.d(YLShopMapFragment.TAG, "[onCameraIdleListener]");
                    reply.writeNoException();
                    return true;
                }
                break;
        }
        return false;
    }
}
