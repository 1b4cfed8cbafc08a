/*
 * Draws a title block as one AtomText inside AtomContainer. The box's styling comes from the
 * blueprint, while vertical alignment is fixed to Top.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText

/**
 * A heading across the block's width, in the block's box.
 */
@Composable
fun Title(modifier: Modifier, blueprint: TitleBlockViewBlueprint) {
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
    ) {
        // fillMaxWidth makes the text span the box, so the text's own alignment decides its
        // horizontal placement. wrapContentHeight keeps the height to that of the text.
        AtomText(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            appearance = blueprint.textAppearance,
            text = blueprint.text,
        )
    }
}
