/*
 * Turns a VideoItemA into its blueprint. Unlike the other item mappers, it keeps the whole block
 * and the whole appearance object rather than flattening them.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.VideoItemA
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint

internal class VideoAItemMapper : ItemViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        singleItemPosition: Int,
        item: Item,
    ): ViewBlueprint? {
        // Any other item throws InvalidParameterException.
        if (item !is VideoItemA) throw InvalidParameterException("VideoAItemMapper only supports VideoItemA.")

        // Only the placeholder image's uri is taken, and the position is passed through unchanged.
        return VideoItemAViewBlueprint(
            block = atomObject,
            singleItemPosition = singleItemPosition,
            appearance = item.appearance,
            videoUri = item.videoUri,
            placeholderImageUri = item.placeholderImage.uri,
            action = item.action,
            actionEventTracking = item.actionEventTracking,
        )
    }
}
