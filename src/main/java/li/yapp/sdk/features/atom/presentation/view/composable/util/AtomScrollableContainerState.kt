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
