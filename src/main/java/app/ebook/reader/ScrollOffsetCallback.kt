package app.ebook.reader

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * Variants 0 and 1 behave identically: each stores the height (the low 32 bits of the packed
 * value) of the incoming IntSize in state. Any other variant stores an Int in state. In Kotlin,
 * since Java cannot read an IntSize's packed value.
 */
class ScrollOffsetCallback(
    @JvmField val state: MutableIntState,
    @JvmField val variant: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (variant) {
            0 -> {
                // Low 32 bits of the packed size value.
                val value = (o as IntSize).height
                state.intValue = value
            }
            1 -> {
                val value = (o as IntSize).height
                state.intValue = value
            }
            else -> {
                // A null argument throws NullPointerException when it is unboxed.
                val intValue = o as Int
                state.intValue = intValue
            }
        }
    }
}
