/*
 * Three-argument suspend function that merges a LoadingState and a number into a HealthCareState.
 * invoke unpacks both values, stores them on a new instance tied to the passed continuation, and
 * runs that instance's body at once. invokeSuspend then builds the result from those two fields
 * and passes null for the third and fourth constructor slots.
 */
package app.healthcare;

import fa.q_2;
import ja.d_2;
import ka.a_2;
import la.i_2;
import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState;
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareState;
import r6.w3_2;
import sa.o_2;

public final class HealthCareStateCombiner extends i_2 implements o_2 {
    public LoadingState loadingState;
    public int intValue;

    public HealthCareStateCombiner(int arity, d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LoadingState state = (LoadingState) p1;
        // Accepts any Number, and intValue truncates: a Double of 3.9 becomes 3.
        int value = ((Number) p2).intValue();
        d_2 continuation = (d_2) p3;
        // A fresh instance for each call keeps concurrent invocations from sharing the two fields.
        HealthCareStateCombiner healthCareStateCombiner = new HealthCareStateCombiner(3, continuation);
        healthCareStateCombiner.loadingState = state;
        healthCareStateCombiner.intValue = value;
        return healthCareStateCombiner.invokeSuspend(q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        w3_2.b($result);
        LoadingState $receiver = this.loadingState;
        // The int is boxed here because the state's second slot takes an object.
        return new HealthCareState($receiver, new Integer(this.intValue), null, null, 12, null);
    }
}
