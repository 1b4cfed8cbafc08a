package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.geometry.Rect

internal val LocalAtomScrollableContainerState: ProvidableCompositionLocal<AtomScrollableContainerState> =
    compositionLocalOf {
        // Fallback when no scrollable container provides a state: zero bounds and never scrolling.
        object : AtomScrollableContainerState {
            override val containerBoundsInWindow: Rect
                get() = Rect.Zero

            override val isScrollInProgress: Boolean
                get() = false
        }
    }

/**
 * The scrolling container an atom element is shown in: its visible bounds in the window and
 * whether it (or a container around it) is scrolling. Videos use it to play only while shown and
 * at rest.
 */
interface AtomScrollableContainerState {
    val containerBoundsInWindow: Rect

    val isScrollInProgress: Boolean
}
