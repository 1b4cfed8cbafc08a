package li.yapp.sdk.features.atom.presentation.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoItemAppearance

/**
 * A video item playing [videoUri], showing the image at [placeholderImageUri] until it plays.
 * [block] is the block the item belongs to: the videos of one block share one player mediator.
 */
data class VideoItemAViewBlueprint(
    val block: AtomObject,
    val singleItemPosition: Int,
    val appearance: VideoItemAppearance,
    val videoUri: Uri,
    val placeholderImageUri: Uri,
    val action: Action,
    val actionEventTracking: EventAnalytics,
) : ItemViewBlueprint
