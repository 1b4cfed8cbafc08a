/*
 * Scrolls the pager to the previous page if the state holds a PagerScroller.
 */
package app.atom.ui

import k0.X_2
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller

suspend fun prevPageScroller(pagerScrollerState: X_2) {
    (pagerScrollerState.getValue() as? PagerScroller)?.animateScrollToPrev()
}
