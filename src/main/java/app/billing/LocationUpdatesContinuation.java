/*
 * Resumption object for LocationManager.requestLocationUpdates. When resumed, it records the
 * result and re-enters the method with itself as the continuation.
 */
package app.billing;

import ja.d_2;
import la.c_2;
import li.yapp.sdk.core.presentation.LocationManager;

public final class LocationUpdatesContinuation extends c_2 {
    public LocationManager L$0;
    /**
     * Public slot, like L$0, for the suspended call to use; this class only writes result and
     * label.
     */
    public boolean forceUpdate;
    public Object result;
    public int label;
    public final LocationManager locationManager;

    public LocationUpdatesContinuation(LocationManager $receiver, d_2 continuation) {
        super(continuation);
        this.locationManager = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the call as a resumption for the suspend function
        this.label |= Integer.MIN_VALUE;
        // On re-entry the boolean argument is the constant false, not the forceUpdate field.
        return this.locationManager.requestLocationUpdates(false, this);
    }
}
