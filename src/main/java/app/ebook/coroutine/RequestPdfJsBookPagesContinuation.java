/*
 * Holds the suspended state of a PdfJsReaderUseCase.requestBookPages_gIAlu_s call. Each resume
 * records the value, flags the label's sign bit and re-invokes the method with itself.
 */
package app.ebook.coroutine;

import kotlin.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase;

// Continuation for PdfJsReaderUseCase.requestBookPages
public final class RequestPdfJsBookPagesContinuation extends ContinuationImpl{
    public final PdfJsReaderUseCase pdfJsUseCase;

    public Object result;
    public int label;

    public RequestPdfJsBookPagesContinuation(PdfJsReaderUseCase pjruc, Continuation d_){
        super(d_);
        this.pdfJsUseCase = pjruc;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = pdfJsUseCase.requestBookPages_gIAlu_s(null, this);
        // A suspension marker goes straight up so the caller suspends; a finished value is boxed
        // in kotlin.Result.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new Result(obj);
    }
}
