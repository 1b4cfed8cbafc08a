/*
 * Holds the suspended state of a BookDetailUseCase.fetchBookDetailJSON_0E7RQCE call. The
 * constructor binds the use case and the caller's continuation, and each resume stores the value,
 * flags the label and calls the method again with this object.
 */
package app.ebook.coroutine;

import kotlin.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase;

// For BookDetail
public final class FetchBookDetailContinuation extends ContinuationImpl{
    public final BookDetailUseCase useCase;

    public FetchBookDetailContinuation(BookDetailUseCase bduc, Continuation d_){
        super(d_);
        this.useCase = bduc;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        obj = useCase.fetchBookDetailJSON_0E7RQCE(null, null, this);
        // A suspension marker is passed straight up so the caller suspends too; any other value is
        // boxed in kotlin.Result.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new Result(obj);
    }
}
