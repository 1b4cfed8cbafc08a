/*
 * Captures the arguments of a BarcodeReaderBottomPanel call so the composition runtime can replay
 * it later as a two-argument function. Each invoke passes the stored callbacks, light button info
 * and two flags to BarcodeReaderBottomPanel with the supplied Composer, then returns Unit.
 */
package barcode.reader;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.barcode.domain.entity.LightButtonInfo;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;

public final class BarcodeLightButtonWrapper implements Function2 {
    public final Function0 onClick;
    public final LightButtonInfo info;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onToggle;
    public final int changedBits;

    public BarcodeLightButtonWrapper(Function0 onClick, LightButtonInfo lightButtonInfo, boolean enabled, boolean visible, Function0 onToggle, int changedBits) {
        this.onClick = onClick;
        this.info = lightButtonInfo;
        this.enabled = enabled;
        this.visible = visible;
        this.onToggle = onToggle;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second invoke argument is ignored. The flags passed on come from the stored
        // changedBits with its lowest bit forced on, run through k0.d_2.X.
        int updatedFlags = k0.d_2.X(this.changedBits | 1);
        BarcodeReaderScreenKt.BarcodeReaderBottomPanel(this.onClick, this.info, this.enabled, this.visible, this.onToggle, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
