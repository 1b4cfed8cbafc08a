package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * Turns one item of a block's data into the blueprint it is drawn from. [atomObject] is the block
 * the item belongs to and [singleItemPosition] its index there. Null means the item is not shown.
 */
interface ItemViewBlueprintMapper {
    fun mapToBlueprint(
        atomObject: AtomObject,
        singleItemPosition: Int,
        item: Item,
    ): ViewBlueprint?
}
