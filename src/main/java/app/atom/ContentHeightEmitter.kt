/*
 * Publishes a full content height to the view model: the extra height plus both rectangles' top
 * and bottom insets.
 */
package app.atom

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel

class ContentHeightEmitter(
    private val viewModel: AtomViewModel,
    private val rectDp: RectDp,
    private val baseRectDp: RectDp,
    private val extraHeight: Dp
) {
    suspend fun emit() {
        // For example, tops 8 and 4, extra 100, and bottoms 4 and 8 give 124.
        val fullHeight = rectDp.top + baseRectDp.top + extraHeight + baseRectDp.bottom + rectDp.bottom
        viewModel._contentsFullHeight.emit(fullHeight)
    }
}
