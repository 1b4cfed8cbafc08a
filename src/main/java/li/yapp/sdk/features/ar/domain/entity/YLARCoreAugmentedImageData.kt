package li.yapp.sdk.features.ar.domain.entity

/**
 * An AR screen's data, as the server sends it for the screen's link (read by Gson as is): the
 * reference images the camera looks for, and the screen name the screen is tracked under (none:
 * not tracked). The JSON shape is invented from these names: {id, screenName, contents:[{name,
 * imageUrl, width}]}.
 */
data class YLARCoreAugmentedImageData(
    val id: String = "",
    val screenName: String? = null,
    val contents: List<Content> = emptyList(),
) {
    /** A reference image: its name, its image and its printed width in metres (0: unknown). */
    data class Content(
        val name: String = "",
        val imageUrl: String = "",
        val width: Float = 0f,
    )
}
