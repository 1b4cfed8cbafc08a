package li.yapp.sdk.core.domain.util

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A text size in scale-independent pixels.
 */
data class Sp(val value: Float) {

    /** The same size as a Compose TextUnit. */
    val composeSp: TextUnit
        get() = value.sp

    companion object {
        /** Static form of [composeSp]. */
        @JvmStatic
        fun getComposeSp(sp: Sp): TextUnit = sp.composeSp
    }
}
