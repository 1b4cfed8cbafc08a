/*
 * Builds a main-space blueprint: background, margin and padding are copied from the space's
 * appearance, and each group is handed, with the same data-source accessor, to the mapper
 * registered for its exact runtime class. Groups keep their order, but the list can come out
 * shorter than the input.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space

import java.security.InvalidParameterException
import javax.inject.Provider
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps the space's groups with the mappers registered for their classes; a group without one is
 * left out.
 */
internal class MainSpaceMapper(
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<ViewBlueprintMapper>>,
) : ViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor,
    ): ViewBlueprint {
        // Any other object throws InvalidParameterException.
        if (atomObject !is MainSpace) throw InvalidParameterException("MainSpaceMapper only supports MainSpace.")

        // The safe cast drops a mapped result that is not a GroupViewBlueprint, just as a missing
        // mapper drops the group.
        return MainSpaceViewBlueprint(
            background = atomObject.appearance.background,
            margin = atomObject.appearance.margin,
            padding = atomObject.appearance.padding,
            groups = atomObject.groups.mapNotNull { group ->
                mappers[group.javaClass]?.get()?.mapToBlueprint(group, dataSourceAccessor) as? GroupViewBlueprint
            },
        )
    }
}
