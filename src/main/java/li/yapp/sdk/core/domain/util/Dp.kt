package li.yapp.sdk.core.domain.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * A length in density-independent pixels, kept apart from pixel values read from the server.
 */
data class Dp(val value: Float) : Comparable<Dp> {

    /** The same length as a Compose Dp. */
    val composeDp: androidx.compose.ui.unit.Dp
        get() = androidx.compose.ui.unit.Dp(value)

    operator fun plus(other: Dp): Dp = Dp(value + other.value)

    operator fun minus(other: Dp): Dp = Dp(value - other.value)

    override fun compareTo(other: Dp): Int = value.compareTo(other.value)

    /**
     * Pixels at the density of [resources], rounded to the nearest whole pixel; for example 80dp
     * at density 3 gives 240.
     */
    fun toPixel(resources: Resources): Int = Math.round(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    )

    companion object {
        /** Static form of [composeDp], for callers that hold the value rather than call on it. */
        @JvmStatic
        fun getComposeDp(dp: Dp): androidx.compose.ui.unit.Dp = dp.composeDp
    }
}

val Float.dp: Dp get() = Dp(this)

val Int.dp: Dp get() = Dp(this.toFloat())
