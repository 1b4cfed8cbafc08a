/*
 * Holds every argument of a BarcodeReaderScreenStateless call so the runtime can run that call
 * again on its own. invoke casts its first argument to a Composer, forwards ten stored values in
 * constructor order plus derived flags, and returns Unit. The object keeps no state beyond these
 * final fields.
 */
package barcode.reader;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.barcode.domain.entity.LightButtonInfo;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;

public final class BarcodeReaderScreenWrapper implements Function2 {
    public final int flags;
    public final boolean lightEnabled;
    public final Function0 onToggleLight;
    public final Function1 onScan;
    public final YLBarcodeReaderViewModel.State readerState;
    public final boolean torchOn;
    public final LightButtonInfo lightButtonInfo;
    public final Function1 onBack;
    public final Function2 onClose;
    public final Function1 onDismiss;
    public final int changedBits;

    /**
     * Parameter order must match the order BarcodeReaderScreenStateless takes, because invoke
     * forwards the fields by position. Swapping two Function1 arguments such as onScan and onBack
     * would still compile but would wire the wrong callbacks.
     */
    public BarcodeReaderScreenWrapper(int flags, boolean lightEnabled, Function0 onToggleLight, Function1 onScan, YLBarcodeReaderViewModel.State state, boolean torchOn, LightButtonInfo lightButtonInfo, Function1 onBack, Function2 onClose, Function1 onDismiss, int changedBits) {
        this.flags = flags;
        this.lightEnabled = lightEnabled;
        this.onToggleLight = onToggleLight;
        this.onScan = onScan;
        this.readerState = state;
        this.torchOn = torchOn;
        this.lightButtonInfo = lightButtonInfo;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // As in the other wrappers, the changed argument given to invoke is unused. Only
        // changedBits with bit 1 set goes through k0.d_2.X.
        int updatedFlags = k0.d_2.X(this.changedBits | 1);
        BarcodeReaderScreenKt.BarcodeReaderScreenStateless(this.flags, this.lightEnabled, this.onToggleLight, this.onScan, this.readerState, this.torchOn, this.lightButtonInfo, this.onBack, this.onClose, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
