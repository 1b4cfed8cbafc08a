package li.yapp.sdk.core.domain.util

/**
 * An aspect ratio given as width to height, e.g. Ratio(16f, 9f). [AUTO] means the content's own
 * ratio is kept.
 */
data class Ratio(
    val width: Float,
    val height: Float,
) {
    /**
     * Width divided by height, the form Compose's aspectRatio takes; 16:9 gives 1.78. A ratio
     * without a positive height (AUTO) gives 1.
     */
    val widthRatio: Float
        get() = if (width > 0f && height > 0f) width / height else 1f

    companion object {
        val AUTO = Ratio(0f, 0f)
    }
}
