/*
 * Builds a page blueprint from its spaces. Each space is handed, with the same data-source
 * accessor, to the mapper registered for its exact runtime class, and the results are kept in page
 * order.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page

import java.security.InvalidParameterException
import javax.inject.Provider
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps the page's spaces with the mappers registered for their classes; a space without one is
 * left out.
 */
internal class BasicPageBlueprintMapper(
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<ViewBlueprintMapper>>,
) : ViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor,
    ): ViewBlueprint {
        if (atomObject !is BasicPage) throw InvalidParameterException("BasicPageBlueprintMapper only supports BasicPage.")

        // Unlike the space and group mappers, no type filter applies here, so any non-null
        // blueprint is kept; e.g. spaces [S1, S2] with a mapper only for S1's class give one
        // entry.
        return BasicPageViewBlueprint(
            spaces = atomObject.spaces.mapNotNull { space ->
                mappers[space.javaClass]?.get()?.mapToBlueprint(space, dataSourceAccessor)
            },
        )
    }
}
