/*
 * Replays one of two composable calls, chosen by kind, with a stored modifier and click callback.
 * Kind 0 draws BarcodeHistoryFooter, and any other kind draws CloseButton. Both receive the
 * Composer from invoke and changedBits with its lowest bit set, run through k0.d_2.X.
 */
package barcode.reader;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;

import x0.o_2;

public final class BarcodeScreenWrapper implements Function2 {
    public final int kind;
    public final o_2 modifier;
    public final Function0 onClick;
    public final int changedBits;

    /**
     * Constructor order differs from field order: kind comes last, so callers pass modifier,
     * onClick, changedBits and then kind.
     */
    public BarcodeScreenWrapper(o_2 modifier, Function0 onClick, int changedBits, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                int updatedFlags = k0.d_2.X(this.changedBits | 1);
                BarcodeReaderScreenKt.BarcodeHistoryFooter(this.modifier, this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags2 = k0.d_2.X(this.changedBits | 1);
                BarcodeReaderScreenKt.CloseButton(this.modifier, this.onClick, composer, updatedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
