/*
 * Lets content hosted inside a Pager treat that pager as its scrollable container, while still
 * reflecting scrolling in any container around it; Pager rebuilds one per bounds change.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState

/**
 * [Pager]用の[AtomScrollableContainerState]の実装。
 * 生成時点のコンテナ領域を保持し、Pagerまたは[parentState]のどちらかがスクロール中であればスクロール中とみなす。
 */
internal class PagerContainerState(
    containerBounds: MutableState<Rect>,
    private val pagerState: PagerState,
    private val parentState: AtomScrollableContainerState,
) : AtomScrollableContainerState {
    /**
     * Read once here, so later changes to the MutableState are not reflected by this instance.
     */
    override val containerBoundsInWindow: Rect = containerBounds.value

    override val isScrollInProgress: Boolean
        get() {
            val scrollInProgress = pagerState.isScrollInProgress
            return parentState.isScrollInProgress || scrollInProgress
        }
}
