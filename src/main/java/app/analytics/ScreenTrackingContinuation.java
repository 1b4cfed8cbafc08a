/*
 * Keeps the paused state of YappliDataHubProxy.sendScreenTracking across a suspension, with fields
 * for the proxy, screen name and source id. On resume, invokeSuspend records the outcome and calls
 * sendScreenTracking again with this object, so the call continues from that saved state.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.analytics.YappliDataHubProxy;

public final class ScreenTrackingContinuation extends ContinuationImpl {
    public YappliDataHubProxy L$0;
    public String screenName;
    public String sourceId;
    public Object result;
    public int label;
    public final YappliDataHubProxy hubProxy;

    public ScreenTrackingContinuation(YappliDataHubProxy hubProxy, Continuation continuation) {
        super(continuation);
        this.hubProxy = hubProxy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        return this.hubProxy.sendScreenTracking(null, null, this);
    }
}
