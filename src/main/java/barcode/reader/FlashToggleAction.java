/*
 * Toggles the camera torch relative to a captured flag. invoke gets an l_2 control from flashState
 * through BarcodeReaderScreenKt and calls c with the negation of enabled, so an instance built
 * with true passes false. When no control is available, nothing happens and Unit is still
 * returned.
 */
package barcode.reader;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;

import z.l_2;

public final class FlashToggleAction implements Function0 {
    public final boolean enabled;
    public final MutableState flashState;

    public FlashToggleAction(MutableState mutableState, boolean enabled) {
        this.enabled = enabled;
        this.flashState = mutableState;
    }

    @Override
    public final Object invoke() {
        l_2 control = BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$6(this.flashState);
        if (control != null) {
            control.c(!this.enabled);
        }
        return Unit.INSTANCE;
    }
}
