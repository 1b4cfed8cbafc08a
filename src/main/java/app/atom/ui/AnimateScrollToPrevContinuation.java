/*
 * Keeps the paused state of PagerScroller.animateScrollToPrev across a suspension. When resumed,
 * invokeSuspend records the outcome in result and re-enters animateScrollToPrev with this object,
 * so the scroll continues from the state held in L$0 and label.
 */
package app.atom.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller;

public final class AnimateScrollToPrevContinuation extends ContinuationImpl {
    public PagerScroller L$0;
    public Object result;
    public int label;
    public final PagerScroller scrollerHolder;

    public AnimateScrollToPrevContinuation(PagerScroller pagerScroller, Continuation continuation) {
        super(continuation);
        this.scrollerHolder = pagerScroller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        return this.scrollerHolder.animateScrollToPrev(this);
    }
}
