/*
 * Turns an ImageItemA into its blueprint by copying into separate fields the item's box
 * appearance, its image with that image's appearance, the disclosure indicator, the image
 * accessories, and the action with its tracking. The block argument is not used, and the position
 * passes through unchanged.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.ImageItemA
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint

internal class ImageAItemMapper : ItemViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        singleItemPosition: Int,
        item: Item,
    ): ViewBlueprint? {
        // Any other item throws instead of returning null, which would hide the item.
        if (item !is ImageItemA) throw InvalidParameterException("ImageAItemMapper only supports ImageItemA.")

        // appearance.image is the image's styling; item.image is its content.
        return ImageItemAViewBlueprint(
            singleItemPosition = singleItemPosition,
            background = item.appearance.background,
            border = item.appearance.border,
            margin = item.appearance.margin,
            padding = item.appearance.padding,
            cornerRadius = item.appearance.cornerRadius,
            elevation = item.appearance.elevation,
            imageAppearance = item.appearance.image,
            image = item.image,
            disclosureIndicator = item.appearance.disclosureIndicator,
            imageAccessories = item.imageAccessories,
            action = item.action,
            actionEventTracking = item.actionEventTracking,
        )
    }
}
