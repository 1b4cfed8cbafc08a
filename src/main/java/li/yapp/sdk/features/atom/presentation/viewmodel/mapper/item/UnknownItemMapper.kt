package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import android.content.res.Resources
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint

/**
 * An item this version cannot draw is shown as a message saying so, whatever its class.
 */
internal class UnknownItemMapper(
    private val resources: Resources,
) : ItemViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        singleItemPosition: Int,
        item: Item,
    ): ViewBlueprint? {
        return EmptyItemViewBlueprint(
            message = resources.getString(R.string.atom_message_unknown_block_and_item),
        )
    }
}
