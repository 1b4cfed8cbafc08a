/*
 * Maps a block whose type the app does not know to a blueprint holding that type string and a
 * fixed message read from resources.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import java.security.InvalidParameterException
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.UnknownBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * A block of a type this version does not know is shown as a message saying so.
 */
internal class UnknownBlockMapper(
    private val resources: Resources,
) : ViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor,
    ): ViewBlueprint {
        // Throws for any other node, since the mapper is chosen by class.
        if (atomObject !is UnknownBlock) throw InvalidParameterException("UnknownBlockMapper only supports UnknownBlock.")

        // Every unknown block gets the same message; only type differs between them.
        return UnknownBlockViewBlueprint(
            type = atomObject.type,
            message = resources.getString(R.string.atom_message_unknown_block_and_item),
        )
    }
}
