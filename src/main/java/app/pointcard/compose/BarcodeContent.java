/*
 * Composable lambda that draws one barcode by forwarding its captured modifier, value, code type,
 * size and label flag to BarcodeKt.Barcode, so the same call can be replayed later with identical
 * arguments.
 */
package app.pointcard.compose;

import fa.Unit;

import k0.Composer;
import k0.d_2;

import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.BarcodeKt;
import li.yapp.sdk.features.point2.domain.value.CodeType;

import sa.Function2;

import x0.Modifier;

public final class BarcodeContent implements Function2 {

    public final Modifier modifier;
    public final CodeType codeType;
    public final String value;
    public final PointCardItemAppearance.Size size;
    public final boolean showLabel;
    /**
     * Changed flags captured from the caller; invoke discards the flags Compose passes in and uses
     * these instead.
     */
    public final int changedFlags;

    public BarcodeContent(Modifier modifier, String value, CodeType codeType, PointCardItemAppearance.Size size, boolean showLabel, int changedFlags) {
        this.modifier = modifier;
        this.value = value;
        this.codeType = codeType;
        this.size = size;
        this.showLabel = showLabel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is set on the captured flags before they reach d_2.X, e.g. captured 6 becomes 7.
        int changed = d_2.X(this.changedFlags | 1);
        BarcodeKt.Barcode(this.modifier, this.value, this.codeType, this.size, this.showLabel, composer, changed);
        return Unit.a;
    }
}
