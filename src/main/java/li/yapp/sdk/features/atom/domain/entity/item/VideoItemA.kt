package li.yapp.sdk.features.atom.domain.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoItemAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Image

/**
 * An item playing the video at [videoUri], showing [placeholderImage] until it plays.
 */
data class VideoItemA(
    val appearance: VideoItemAppearance,
    val videoUri: Uri,
    val placeholderImage: Image,
    override val action: Action,
    override val actionEventTracking: EventAnalytics,
) : Item
