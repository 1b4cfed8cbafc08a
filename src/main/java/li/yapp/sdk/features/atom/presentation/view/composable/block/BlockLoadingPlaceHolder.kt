/*
 * Draws an empty full-width rounded box in the placeholder colour resource, to stand where a block
 * has not loaded yet.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import li.yapp.sdk.R

@Composable
fun BlockLoadingPlaceHolder(modifier: Modifier) {
    // aspectRatio(1.6f) derives height from width, so a 360dp slot gives a 225dp box;
    // RoundedCornerShape(8) means 8 percent of the shorter side, here 18dp corners.
    Spacer(
        modifier = modifier
            .fillMaxWidth(1f)
            .aspectRatio(1.6f)
            .background(
                color = colorResource(R.color.atom_block_loading_placeholder_color),
                shape = RoundedCornerShape(8)
            )
    )
}
