/*
 * Holds the suspended state of a BookReaderUseCase.getInitialPosition call. Each resume records
 * the value, flags the label's sign bit and re-invokes the method with itself.
 */
package app.ebook.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase;

// Continuation for BookReaderUseCase.getInitialPosition
public final class GetInitialPositionContinuation extends ContinuationImpl {
    public final BookReaderUseCase useCase;

    public Object result;
    public int label;
    public Long position;

    public GetInitialPositionContinuation(BookReaderUseCase bruc, Continuation d_){
        super(d_);
        this.useCase = bruc;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever the method returns, a suspension marker included, is passed back as is, without
        // Result boxing.
        return useCase.getInitialPosition(null, this);
    }
}
