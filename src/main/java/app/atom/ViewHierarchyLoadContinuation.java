/*
 * Resumption object for AtomViewModel's view-hierarchy load. When resumed, it stores the incoming
 * result and re-enters the load through the model's static accessor, passing itself so that the
 * load continues from the state kept in these fields.
 */
package app.atom;

import ja.d_2;
import la.c_2;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;

public final class ViewHierarchyLoadContinuation extends c_2 {
    public AtomViewModel L$0;
    public Object L$1;
    public Object result;
    public int label;
    /**
     * The model that the load is re-entered on, fixed at construction.
     */
    public final AtomViewModel model;

    public ViewHierarchyLoadContinuation(AtomViewModel $receiver, d_2 continuation) {
        super(continuation);
        this.model = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stored before re-entry so the resumed load can read the value it was resumed with.
        this.result = $result;
        // marks the call as a resumption for the suspend function
        this.label |= Integer.MIN_VALUE;
        return AtomViewModel._access$loadViewHierarchy(this.model, this);
    }
}
