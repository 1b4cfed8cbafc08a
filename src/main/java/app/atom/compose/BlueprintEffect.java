/*
 * Suspends on fragment.invokeBlockInitializer(blueprint), then completes with Unit, written as
 * Kotlin's coroutine state machine. invoke() copies the lambda through create() and starts the
 * copy with invokeSuspend. The label field records whether the initializer call has already been
 * made.
 */
package app.atom.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;

/**
 * The atom page's effect for the blueprint it shows: runs the fragment's block initializers for
 * it (AtomFragment.invokeBlockInitializer), again whenever the blueprint changes.
 */
public final class BlueprintEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewBlueprint blueprint;
    public final AtomFragment fragment;
    public int label;

    public BlueprintEffect(ViewBlueprint blueprint, AtomFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.blueprint = blueprint;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension lands in case 1 instead of
                // calling the initializer a second time.
                label = 1;
                if (fragment.invokeBlockInitializer(blueprint, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Reached when the initializer suspended earlier: a failed result is rethrown
                // here, otherwise the body finishes with Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BlueprintEffect(blueprint, fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The cast throws ClassCastException unless the first argument is a CoroutineScope;
        // create() does not use that value otherwise.
        return ((BlueprintEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
