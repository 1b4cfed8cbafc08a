/*
 * Resumption object for LocationManager.requestLatestLocation. When resumed, it records the result
 * and calls that method again with itself as the continuation, so the call picks up from its saved
 * label.
 */
package app.billing;

import ja.d_2;
import la.c_2;
import li.yapp.sdk.core.presentation.LocationManager;

public final class LocationRequestContinuation extends c_2 {
    public Object result;
    public int label;
    /**
     * The manager whose request is re-entered, fixed at construction.
     */
    public final LocationManager locationManager;

    public LocationRequestContinuation(LocationManager $receiver, d_2 continuation) {
        super(continuation);
        this.locationManager = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the call as a resumption for the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.locationManager.requestLatestLocation(this);
    }
}
