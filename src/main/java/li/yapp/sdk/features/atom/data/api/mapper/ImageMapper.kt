package li.yapp.sdk.features.atom.data.api.mapper

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.element.Image

/**
 * Reads an image element out of a data entry: "<prefix>.url" and "<prefix>.description".
 */
class ImageMapper {

    /** A missing or unparsable URL gives [Uri.EMPTY]; a blank description gives null. */
    fun mapToImage(data: Map<String, String>, prefix: String): Image {
        val url = data["$prefix.url"]?.trim()
        val uri = if (url.isNullOrEmpty()) {
            Uri.EMPTY
        } else {
            try {
                Uri.parse(url)
            } catch (e: Exception) {
                Uri.EMPTY
            }
        }
        return Image(
            uri = uri,
            contentDescription = data["$prefix.description"]?.takeIf { it.isNotBlank() },
        )
    }
}
