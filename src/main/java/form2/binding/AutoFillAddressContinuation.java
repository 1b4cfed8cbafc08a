/*
 * Holds the resume state of the form view model's suspending autoFillAddress call. On resume it
 * stores the result, sets the label's top bit and calls autoFillAddress again with itself as the
 * continuation and null as the first argument.
 */
package form2.binding;

import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

import la.ContinuationImpl;

import ja.Continuation;

public final class AutoFillAddressContinuation extends ContinuationImpl {
    public final Form2ViewModel model;
    public Object result;
    public int label;

    public AutoFillAddressContinuation(Form2ViewModel form2ViewModel, Continuation continuation) {
        super(continuation);
        this.model = form2ViewModel;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        this.label |= Integer.MIN_VALUE;
        return this.model.autoFillAddress(null, this);
    }
}
