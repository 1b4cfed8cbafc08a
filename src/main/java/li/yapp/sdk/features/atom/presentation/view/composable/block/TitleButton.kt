/*
 * Lays out a title block as a heading and an optional button in one row inside AtomContainer.
 * There are two separate click paths, and both go through LinkActionClickHandler with the same
 * atomInterface and blueprint. The container's whole area passes 0 when the block action exists,
 * and the button passes 1 when the button action exists. A tap on the button is handled by the
 * button, so the block-wide handler serves the rest of the area.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.atom.ui.LinkActionClickHandler
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * A heading taking the row's free width, with the button after it, [TitleButtonBlockViewBlueprint.gap]
 * apart. The gap and the button are left out when both the button's text and icon are hidden;
 * the button and the whole block are clickable only with an action.
 */
@Composable
fun TitleButton(
    modifier: Modifier,
    blueprint: TitleButtonBlockViewBlueprint,
    atomInterface: AtomInterface,
) {
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = if (blueprint.action.hasAction) LinkActionClickHandler(atomInterface, blueprint, 0) else null,
    ) {
        // CenterVertically lines up the heading and the button on their centres when their heights
        // differ.
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f, fill = true) gives the heading all the width left after the spacer and
            // button are measured. A long heading therefore wraps instead of pushing the button
            // out of the row.
            AtomText(
                modifier = Modifier.weight(1f, fill = true).wrapContentHeight(),
                appearance = blueprint.titleAppearance,
                text = blueprint.titleText,
            )
            // The spacer belongs with the button, so hiding both its text and its icon also
            // removes the gap rather than leaving blank space at the end of the row.
            if (!blueprint.buttonAppearance.textHidden || !blueprint.buttonAppearance.iconHidden) {
                Spacer(modifier = Modifier.width(blueprint.gap.composeDp))
                // wrapContentWidth keeps the button at its natural width. Without a button action,
                // onClick is null.
                AtomButton(
                    modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                    appearance = blueprint.buttonAppearance,
                    label = blueprint.buttonText,
                    iconImageUri = blueprint.buttonIcon,
                    onClick = if (blueprint.buttonAction.hasAction) LinkActionClickHandler(atomInterface, blueprint, 1) else null,
                )
            }
        }
    }
}
