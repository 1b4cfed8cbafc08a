/*
 * Holds the suspended state of a YLBookUseCase.fetchBookSeries_gIAlu_s call. Each resume records
 * the value, flags the label and re-invokes the method with itself, boxing a finished value in
 * Result.
 */
package app.ebook.coroutine;

import kotlin.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;

// Continuation for YLBookUseCase.fetchBookSeries
public final class FetchBookSeriesContinuation extends ContinuationImpl {
    public final YLBookUseCase useCase;

    /**
     * Value the coroutine was last resumed with.
     */
    public Object result;
    public int label;

    public FetchBookSeriesContinuation(YLBookUseCase ylbuc, Continuation d_){
        super(d_);
        this.useCase = ylbuc;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so the lower bits keep the state index: label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        obj = useCase.fetchBookSeries_gIAlu_s(null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new Result(obj);
    }
}
