/*
 * Holds the suspended state for AtomFragment._access$invokeBlockInitializer. Each time it resumes,
 * invokeSuspend stores the incoming result, sets bit 0x80000000 of stateBits, and passes this
 * object back into that same method.
 */
package app.atom.compose;

import java.util.Iterator;

import ja.Continuation;

import la.ContinuationImpl;

import li.yapp.sdk.features.atom.presentation.view.AtomFragment;

public final class AtomFragmentContinuation extends ContinuationImpl {
    public AtomFragment fragment;
    public Iterator iterator;
    public Object result;
    public int stateBits;
    public final AtomFragment outerFragment;

    public AtomFragmentContinuation(AtomFragment atomFragment, Continuation continuation) {
        super(continuation);
        this.outerFragment = atomFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= 0x80000000;
        return AtomFragment._access$invokeBlockInitializer(this.outerFragment, null, this);
    }
}
