/*
 * Maps a title block to a fixed blueprint by copying its box appearance, text appearance and text.
 * Nothing is read through the accessor, so the result does not change after mapping.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

internal class TitleBlockMapper : ViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor,
    ): ViewBlueprint {
        // The mapper is chosen by the node's class, so any other node means a wrong registration.
        if (atomObject !is TitleBlock) throw InvalidParameterException("TitleBlockMapper only supports TitleBlock.")

        // Unlike the data-driven blocks, no id is passed.
        return TitleBlockViewBlueprint(
            background = atomObject.appearance.background,
            border = atomObject.appearance.border,
            margin = atomObject.appearance.margin,
            padding = atomObject.appearance.padding,
            cornerRadius = atomObject.appearance.cornerRadius,
            elevation = atomObject.appearance.elevation,
            textAppearance = atomObject.appearance.text,
            text = atomObject.text,
        )
    }
}
