package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState

/**
 * The main space as the scrolling container of its elements: the bounds last reported by its
 * layout, and the state's scrolling.
 */
internal class MainSpaceScrollableContainerState(
    private val state: MainSpaceState,
    private val bounds: State<Rect>,
) : AtomScrollableContainerState {
    override val containerBoundsInWindow: Rect
        get() = bounds.value

    override val isScrollInProgress: Boolean
        get() = state.isScrollInProgress
}
