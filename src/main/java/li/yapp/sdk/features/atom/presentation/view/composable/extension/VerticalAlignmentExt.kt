/*
 * Maps the SDK's VerticalAlignment onto three Compose forms: a two-axis Alignment centered
 * horizontally, a one-axis Alignment.Vertical, and an Arrangement.Vertical for columns. The
 * Alignment.Vertical results are exactly the three values that
 * HorizontalAlignment.composeAlignment accepts, so passing composeAlignmentVertical there never
 * throws.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/* VerticalAlignment を水平方向中央の Compose の Alignment に変換します */
val VerticalAlignment.composeAlignment
    get() = when (this) {
        VerticalAlignment.Top -> {
            Alignment.TopCenter
        }
        VerticalAlignment.Center -> {
            Alignment.Center
        }
        VerticalAlignment.Bottom -> {
            Alignment.BottomCenter
        }
    }

/* VerticalAlignment を Compose の垂直方向の Alignment.Vertical に変換します */
val VerticalAlignment.composeAlignmentVertical: Alignment.Vertical
    get() = when (this) {
        VerticalAlignment.Top -> {
            Alignment.Top
        }
        VerticalAlignment.Center -> {
            Alignment.CenterVertically
        }
        VerticalAlignment.Bottom -> {
            Alignment.Bottom
        }
    }

/**
 * Sets how a column spreads its children; Center groups them in the middle of the free height.
 */
val VerticalAlignment.composeArrangementVertical: Arrangement.Vertical
    get() = when (this) {
        VerticalAlignment.Top -> {
            Arrangement.Top
        }
        VerticalAlignment.Center -> {
            Arrangement.Center
        }
        VerticalAlignment.Bottom -> {
            Arrangement.Bottom
        }
    }
