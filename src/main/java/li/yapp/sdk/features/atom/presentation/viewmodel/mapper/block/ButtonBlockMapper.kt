/*
 * Turns a ButtonBlock domain object into its view blueprint by copying its appearance, text, icon,
 * action and event tracking unchanged. The data source accessor is never read.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

internal class ButtonBlockMapper : ViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor,
    ): ViewBlueprint {
        // Any AtomObject other than a ButtonBlock throws InvalidParameterException rather than
        // yielding a partial blueprint.
        if (atomObject !is ButtonBlock) throw InvalidParameterException("ButtonBlockMapper only supports ButtonBlock.")

        // Nothing is loaded asynchronously, so the blueprint is complete as soon as it is built.
        return ButtonBlockViewBlueprint(
            appearance = atomObject.appearance,
            text = atomObject.text,
            icon = atomObject.icon,
            action = atomObject.action,
            eventTracking = atomObject.eventTracking,
        )
    }
}
