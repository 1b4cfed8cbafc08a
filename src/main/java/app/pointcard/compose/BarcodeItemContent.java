/*
 * Lays out a point card barcode item as a column inside an AtomContainer: an optional barcode
 * image first, the barcode with its accessory texts in the middle, and an optional barcode image
 * last. The barcode appearance's position decides which image slot, if any, is filled, and the one
 * captured blueprint feeds all three calls. When the changed flags show nothing changed and the
 * composer is skipping, the whole body is skipped.
 */
package app.pointcard.compose;

import Q0.MeasurePolicy;
import Q0.e0_2;

import S0.ComposeUiNode;
import S0.i_2;
import S0.n_2;

import X.u_2;
import X.x_2;

import fa.Unit;

import k0.Composer;
import k0.ComposerImpl;
import k0.d_2;
import k0.h0_2;
import k0.x0_2;

import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;

import sa.Function3;

import ta.Intrinsics;

import x0.Modifier;

public final class BarcodeItemContent implements Function3 {

    public final PointCardBlockViewBlueprint.Item.Barcode barcode;

    public BarcodeItemContent(PointCardBlockViewBlueprint.Item.Barcode barcode) {
        this.barcode = barcode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        u_2 scope = (u_2) obj;
        Composer composer = (Composer) obj2;
        // Changed flags from the caller; with mask 81 only 16 allows skipping, e.g. 16 & 81 = 16
        // may skip while 17 & 81 = 17 always draws.
        int intValue = ((Number) obj3).intValue();
        Intrinsics.e(scope, "$this$AtomContainer");
        // Skip the content when nothing changed and the composer is skipping
        if ((intValue & 81) != 16 || !((ComposerImpl) composer).z()) {
            Modifier modifier = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f));
            x0.e_2 horizontalAlignment = x0.a_2.f0;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.V(-483455358);
            MeasurePolicy measurePolicy = x_2.a(X.l_2.c, horizontalAlignment, composerImpl);
            composerImpl.V(-1323940314);
            int compoundKeyHash = composerImpl.P_3;
            h0_2 localMap = composerImpl.m();
            ComposeUiNode.F.getClass();
            n_2 constructor = i_2.b;
            s0.a_2 content = e0_2.j(modifier);
            // Emit the layout node, creating it while inserting or reusing it otherwise
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.l(constructor);
            } else {
                composerImpl.h0();
            }
            d_2.T(measurePolicy, composerImpl, i_2.e);
            d_2.T(localMap, composerImpl, i_2.d);
            S0.h_2 setCompositeKeyHash = i_2.f;
            // The key hash is written only when the node is being inserted or when the value
            // stored at this slot no longer equals compoundKeyHash.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.J(), Integer.valueOf(compoundKeyHash))) {
                R.a_2.m(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash);
            }
            R.a_2.n(0, content, new x0_2(composerImpl), composerImpl, 2058660585);
            composerImpl.U(-1984924908);
            // Position Top puts the image before the accessories; a position other than Top or
            // Bottom leaves only PointCardBarcodeWithAccessories drawn.
            if (this.barcode.getBarcode().getAppearance().getPosition() == PointCardItemAppearance.BarcodeLayout.Barcode.Position.Top) {
                PointCardBarcodeKt.PointCardBarcodeImage(this.barcode.getPadding(), this.barcode.getBarcode(), composer, 0);
            }
            composerImpl.q(false);
            PointCardBlockViewBlueprint.Item.Barcode barcode = this.barcode;
            // Drawn on every pass that is not skipped, whatever the position.
            PointCardBarcodeKt.PointCardBarcodeWithAccessories(barcode, composer, 0);
            composerImpl.U(-1984913161);
            // Mirrors the Top branch, placing the same image with the same padding after the
            // accessories.
            if (this.barcode.getBarcode().getAppearance().getPosition() == PointCardItemAppearance.BarcodeLayout.Barcode.Position.Bottom) {
                PointCardBarcodeKt.PointCardBarcodeImage(this.barcode.getPadding(), this.barcode.getBarcode(), composer, 0);
            }
            R.a_2.q(composerImpl, false, false, true, false);
            composerImpl.q(false);
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.a;
    }
}
