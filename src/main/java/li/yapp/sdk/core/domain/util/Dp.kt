package li.yapp.sdk.core.domain.util

/**
 * A length in density-independent pixels, kept apart from pixel values read from the server.
 */
data class Dp(val value: Float)

val Float.dp: Dp get() = Dp(this)
