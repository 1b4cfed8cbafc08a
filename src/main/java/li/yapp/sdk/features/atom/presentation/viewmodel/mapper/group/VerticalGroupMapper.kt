/*
 * Maps a vertical group to a blueprint with the group's box appearance and the blueprints of its
 * blocks in their order. The same DataSourceAccessor is passed down, so each block's data flow is
 * built through it.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group

import java.security.InvalidParameterException
import javax.inject.Provider
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps the group's blocks with the mappers registered for their classes; a block without one is
 * left out.
 */
internal class VerticalGroupMapper(
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<ViewBlueprintMapper>>,
) : ViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor,
    ): ViewBlueprint {
        // Throws for any other node, since the mapper is chosen by class.
        if (atomObject !is VerticalGroup) throw InvalidParameterException("VerticalGroupMapper only supports VerticalGroup.")

        // Example: blocks [T, X, V] with mappers for T and V only give two blueprints, T then V. A
        // mapper's result that is not a BlockViewBlueprint is also dropped by the safe cast, and a
        // mapper that throws stops the whole group.
        return VerticalGroupViewBlueprint(
            background = atomObject.appearance.background,
            border = atomObject.appearance.border,
            margin = atomObject.appearance.margin,
            padding = atomObject.appearance.padding,
            cornerRadius = atomObject.appearance.cornerRadius,
            elevation = atomObject.appearance.elevation,
            blocks = atomObject.blocks.mapNotNull { block ->
                mappers[block.javaClass]?.get()?.mapToBlueprint(block, dataSourceAccessor) as? BlockViewBlueprint
            },
        )
    }
}
