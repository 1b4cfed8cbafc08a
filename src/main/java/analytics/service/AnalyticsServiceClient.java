/*
 * Holds the connection to a measurement service and sends hits through it, on the thread that
 * AnalyticsRuntime checks. The service field is the connection state: sendHits works only while it
 * is non-null, and disconnect unbinds the callback and clears it. Each successful send starts the
 * stopwatch and replaces any pending dispatch with one after the configured delay.
 */
package analytics.service;

import app.measurement.ConnectionCallback;
import app.measurement.Stopwatch;
import binding.ServiceConnections;
import checks.Preconditions;
import runtime.AnalyticsRuntime;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.E_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AnalyticsServiceClient extends AppComponent {
    public final Stopwatch sendQueue;
    public final ConnectionCallback connectionCallback;
    public final DelayedPostScheduler dispatchScheduler;
    public MeasurementService service;

    public AnalyticsServiceClient(AnalyticsContext analyticsContext) {
        super(analyticsContext);
        sendQueue = new Stopwatch(analyticsContext.clock, 1);
        connectionCallback = new ConnectionCallback(1, this);
        dispatchScheduler = new DelayedPostScheduler(this, analyticsContext, 2);
    }

    @Override // analytics.service.AppComponent
    public final void onInitialize() {
    }

    public final void disconnect() {
        AnalyticsRuntime.checkThread();
        ensureInitialized();
        // The unbind runs whether or not a service is held, so a second disconnect only repeats
        // the unbind attempt.
        try {
            ServiceConnections.getInstance().unbind(((AnalyticsContext) this.context).applicationContext, this.connectionCallback);
        } catch (IllegalStateException | IllegalArgumentException e) {
            // The connection may already be unbound.
        }
        // Only the call that clears a live service logs the disconnect, so repeated calls log
        // once.
        if (this.service != null) {
            this.service = null;
            AnalyticsSubsystem subsystem = getSubsystem();
            subsystem.ensureInitialized();
            AnalyticsRuntime.checkThread();
            AnalyticsRuntime.checkThread();
            AnalyticsTracker tracker = (AnalyticsTracker) subsystem.tracker;
            tracker.ensureInitialized();
            tracker.logMessage("Service disconnected");
        }
    }

    public final boolean isConnected() {
        AnalyticsRuntime.checkThread();
        ensureInitialized();
        return this.service != null;
    }

    public final boolean sendHits(Hit hit) {
        Preconditions.checkNotNull(hit);
        AnalyticsRuntime.checkThread();
        ensureInitialized();
        E_2 binder = this.service;
        if (binder == null) {
            return false;
        }
        // Secure hits read the secure path setting; all others read the plain one.
        String servicePath = hit.secure ? (String) ConfigValues.secureServicePath.get() : (String) ConfigValues.servicePath.get();
        List list = Collections.emptyList();
        try {
            Map queryParams = hit.params;
            long timestamp = hit.timestamp;
            // The parcel carries the hit's params, its timestamp, the chosen path and an
            // always-empty typed list, in that order, before being passed to Z with code 1.
            Parcel parcel = binder.T();
            parcel.writeMap(queryParams);
            parcel.writeLong(timestamp);
            parcel.writeString(servicePath);
            parcel.writeTypedList(list);
            binder.Z(1, parcel);
            scheduleDispatch();
            return true;
        } catch (RemoteException e) {
            logMessage("Failed to send hits to AnalyticsService");
            return false;
        }
    }

    /**
     * Postponed again by each successful send, because schedule removes the earlier pending post
     * first.
     */
    public final void scheduleDispatch() {
        Stopwatch sendQueue = this.sendQueue;
        sendQueue.start();
        long longValue = (Long) ConfigValues.dispatchDelay.get();
        dispatchScheduler.schedule(longValue);
    }
}
