/*
 * Continuation for PagerScroller.animateScrollToNext: it stores the resumed value in result and,
 * on resume, passes itself back to that same method with its saved label.
 */
package app.atom.ui;

import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller;

public final class PagerScrollContinuation extends la.c_2 {
    public Object result;
    public final PagerScroller scroller;
    public int label;
    public PagerScroller cachedScroller;

    public PagerScrollContinuation(PagerScroller pagerScroller, ja.d_2 continuation) {
        super(continuation);
        this.scroller = pagerScroller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so animateScrollToNext resumes from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.scroller.animateScrollToNext(this);
    }
}
