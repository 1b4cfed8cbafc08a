/*
 * Turns a VerticalItemE into its blueprint by flattening it: each appearance setting and each
 * piece of content becomes its own field, so image, title and body each arrive as an appearance
 * paired with its content. The block argument is not used, and the position is passed through
 * unchanged.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.VerticalItemE
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint

internal class VerticalEItemMapper : ItemViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        singleItemPosition: Int,
        item: Item,
    ): ViewBlueprint? {
        // Any other item throws instead of returning null, since null would mean the item is
        // silently not shown.
        if (item !is VerticalItemE) throw InvalidParameterException("VerticalEItemMapper only supports VerticalItemE.")

        // Note the renames: appearance.imagePosition becomes imageViewPosition and
        // appearance.image becomes imageAppearance, while item.image is the image content itself.
        return VerticalItemEViewBlueprint(
            singleItemPosition = singleItemPosition,
            background = item.appearance.background,
            border = item.appearance.border,
            margin = item.appearance.margin,
            padding = item.appearance.padding,
            cornerRadius = item.appearance.cornerRadius,
            elevation = item.appearance.elevation,
            imageViewPosition = item.appearance.imagePosition,
            imageAppearance = item.appearance.image,
            image = item.image,
            titleAppearance = item.appearance.title,
            title = item.title,
            bodyAppearance = item.appearance.body,
            body = item.body,
            disclosureIndicator = item.appearance.disclosureIndicator,
            contentsAccessories = item.contentsAccessories,
            imageAccessories = item.imageAccessories,
            textAccessories = item.textAccessories,
            action = item.action,
            actionEventTracking = item.actionEventTracking,
        )
    }
}
