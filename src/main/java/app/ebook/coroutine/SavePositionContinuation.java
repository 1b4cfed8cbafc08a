/*
 * Holds the suspended state of a BookReaderUseCase.savePosition call. Each resume records the
 * value, flags the label's sign bit and re-invokes the method with itself, returning its result
 * unboxed.
 */
package app.ebook.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.ebook.domain.entity.BookLocalState;
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase;

// Continuation for BookReaderUseCase.savePosition
public final class SavePositionContinuation extends ContinuationImpl{
    public final BookReaderUseCase useCase;

    public Object result;
    public int label;
    /**
     * Public slots on this continuation object, kept with it between resumptions next to result
     * and label.
     */
    public BookReaderUseCase readerUseCase;
    public BookLocalState localState;

    public SavePositionContinuation(BookReaderUseCase bruc, Continuation d_){
        super(d_);
        this.useCase = bruc;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return useCase.savePosition(null, 0, this);
    }
}
