/*
 * Maps a title-with-button block to a fixed blueprint copied field by field from the block and its
 * appearance; nothing is read through the accessor. The block carries two separate actions, one
 * for the whole block and one for the button, each kept with its own event tracking.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

internal class TitleButtonBlockMapper : ViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor,
    ): ViewBlueprint {
        // Throws for any other node, since the mapper is chosen by the node's class.
        if (atomObject !is TitleButtonBlock) throw InvalidParameterException("TitleButtonBlockMapper only supports TitleButtonBlock.")

        // eventTracking goes with action, and buttonEventTracking with buttonAction; mixing them
        // up would pair each action with the other one's tracking.
        return TitleButtonBlockViewBlueprint(
            background = atomObject.appearance.background,
            border = atomObject.appearance.border,
            margin = atomObject.appearance.margin,
            padding = atomObject.appearance.padding,
            cornerRadius = atomObject.appearance.cornerRadius,
            elevation = atomObject.appearance.elevation,
            action = atomObject.action,
            eventTrackingForAction = atomObject.eventTracking,
            titleAppearance = atomObject.appearance.title,
            titleText = atomObject.titleText,
            buttonAppearance = atomObject.appearance.button,
            buttonText = atomObject.buttonText,
            buttonIcon = atomObject.buttonIcon,
            buttonAction = atomObject.buttonAction,
            eventTrackingForButtonAction = atomObject.buttonEventTracking,
            gap = atomObject.appearance.gap,
        )
    }
}
