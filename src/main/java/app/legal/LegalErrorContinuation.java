/*
 * Handles an incoming error for the legal fragment as a two-argument suspend lambda. invoke builds
 * a fresh copy through create, storing the first argument as errorType, and then runs
 * invokeSuspend at once. invokeSuspend never suspends; it only shows a reload snackbar when an
 * error is present.
 */
package app.legal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import li.yapp.sdk.core.presentation.view.model.ErrorType;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class LegalErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create, from the first argument passed to invoke. Null means there is no error,
     * and nothing is shown.
     */
    public Object errorType;
    public final YLLegalFragment fragment;

    public LegalErrorContinuation(YLLegalFragment yLLegalFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = yLLegalFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LegalErrorContinuation legalErrorContinuation = new LegalErrorContinuation(this.fragment, continuation);
        legalErrorContinuation.errorType = obj;
        return legalErrorContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LegalErrorContinuation) create((ErrorType) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        ErrorType errorType2 = (ErrorType) this.errorType;
        // Offer a reload through the error snackbar when an error arrives.
        if (errorType2 != null) {
            YLLegalFragment yLLegalFragment = this.fragment;
            yLLegalFragment.showReloadDataErrorSnackbar(errorType2, new LegalClickAction(yLLegalFragment, 2));
        }
        return Unit.INSTANCE;
    }
}
