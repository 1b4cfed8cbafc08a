/*
 * Implements AtomInterface with methods that do nothing, so composables that require one can be
 * rendered while events and space measurements are ignored.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class PointCardBarcodePreview1: AtomInterface {
    override fun event(event: AtomInterface.Event) {
        /* no op */
    }

    override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {
        /* no op */
    }
}
