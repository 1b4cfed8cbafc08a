/*
 * Keeps the paused state of YappliDataHubProxy.sendRequest between a suspension and its
 * resumption. On resume, invokeSuspend stores the outcome in result and calls sendRequest again
 * with this object, so the call can continue from the state saved in L$0 and label.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.analytics.YappliDataHubProxy;

public final class DataHubProxyContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final YappliDataHubProxy instance;

    public DataHubProxyContinuation(YappliDataHubProxy dataHubProxy, Continuation continuation) {
        super(continuation);
        this.instance = dataHubProxy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        return this.instance.sendRequest(null, this);
    }
}
