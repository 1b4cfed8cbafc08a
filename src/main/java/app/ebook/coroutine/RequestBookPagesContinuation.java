/*
 * Holds the suspended state of a BookReaderUseCase.requestBookPages call. Each resume records the
 * value, flags the label's sign bit and re-invokes the method with itself, returning its result as
 * is.
 */
package app.ebook.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.core.domain.util.Cacheable;
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData;
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase;

// Continuation for BookReaderUseCase.requestBookPages
public final class RequestBookPagesContinuation extends ContinuationImpl {
    public final BookReaderUseCase useCase;

    public Object result;
    public int label;
    /**
     * Public slots on this continuation object, kept with it between resumptions alongside result
     * and label.
     */
    public BookReaderUseCase readerUseCase;
    public BookPdfPageMetaData pageMetaData;
    public Cacheable cache;

    public RequestBookPagesContinuation(BookReaderUseCase bruc, Continuation d_){
        super(d_);
        this.useCase = bruc;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return useCase.requestBookPages(null, this);
    }
}
