package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.block.VideoBlockAppearance

/**
 * A video player playing [videoUri], showing the image at [placeholderImageUri] until it plays.
 */
data class VideoPlayerBlockViewBlueprint(
    val id: String,
    val appearance: VideoBlockAppearance,
    val videoUri: Uri,
    val placeholderImageUri: Uri,
) : BlockViewBlueprint
