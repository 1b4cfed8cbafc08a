package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.block.VideoBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Image

/**
 * A video player playing [videoUri], showing [placeholderImage] until it plays.
 */
data class VideoBlock(
    override val id: String,
    val appearance: VideoBlockAppearance,
    val videoUri: Uri,
    val placeholderImage: Image,
) : Block
