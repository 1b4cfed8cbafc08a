/*
 * Turns a CardItemA into its blueprint by wrapping the item whole; the block and position
 * arguments are not used.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.CardItemA
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint

internal class CardAItemMapper : ItemViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        singleItemPosition: Int,
        item: Item,
    ): ViewBlueprint? {
        // Any other item throws rather than returning null, which would instead mean the item is
        // simply not shown.
        if (item !is CardItemA) throw InvalidParameterException("CardAItemMapper only supports CardItemA.")

        return CardItemAViewBlueprint(item = item)
    }
}
