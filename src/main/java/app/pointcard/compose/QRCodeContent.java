/*
 * Lays out a QR code item as a row inside an AtomContainer. The QR code goes on the left or right
 * according to its appearance position, and beside it sits a text layout that is dropped only when
 * all four of its texts are hidden. The row's vertical alignment comes from the item's contents
 * vertical alignment. When nothing changed and the composer is skipping, the body is skipped.
 */
package app.pointcard.compose;

import Q0.MeasurePolicy;
import Q0.e0_2;

import S0.ComposeUiNode;
import S0.i_2;
import S0.n_2;

import X.a0_2;
import X.c0_2;
import X.u_2;

import fa.Unit;

import k0.Composer;
import k0.ComposerImpl;
import k0.d_2;
import k0.h0_2;
import k0.x0_2;

import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.VerticalAlignmentExtKt;

import sa.Function3;

import ta.Intrinsics;

import x0.Modifier;

public final class QRCodeContent implements Function3 {

    /**
     * Read for the QR code, its position, the vertical alignment and the hidden flags of all four
     * texts.
     */
    public final PointCardBlockViewBlueprint.Item.QRCode qrCodeItem;

    public QRCodeContent(PointCardBlockViewBlueprint.Item.QRCode qrCodeItem) {
        this.qrCodeItem = qrCodeItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        u_2 scope = (u_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.e(scope, "$this$AtomContainer");
        // Skip the content when nothing changed and the composer is skipping
        if ((intValue & 81) != 16 || !((ComposerImpl) composer).z()) {
            x0.l_2 companion = x0.l_2.S;
            Modifier modifier = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(companion, 1.0f));
            // Only the vertical alignment comes from the item; the horizontal arrangement is fixed
            // to X.l_2.e.
            x0.c_2 composeAlignmentVertical = VerticalAlignmentExtKt.getComposeAlignmentVertical(this.qrCodeItem.getContentsVerticalAlignment());
            X.f_2 horizontalArrangement = X.l_2.e;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.V(693286680);
            MeasurePolicy measurePolicy = a0_2.a(horizontalArrangement, composeAlignmentVertical, composerImpl);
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
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.J(), Integer.valueOf(compoundKeyHash))) {
                R.a_2.m(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash);
            }
            R.a_2.n(0, content, new x0_2(composerImpl), composerImpl, 2058660585);
            c0_2 rowScope = c0_2.a;
            composerImpl.U(622430754);
            // Position Left draws the QR code before the text layout and Right draws it after;
            // each check tests a single position value, so at most one of them runs.
            if (this.qrCodeItem.getQrCode().getAppearance().getPosition() == PointCardItemAppearance.QRCodeLayout.QRCode.Position.Left) {
                PointCardQRCodeKt.QRCodeContent(this.qrCodeItem.getQrCode(), composer, 0);
            }
            composerImpl.q(false);
            composerImpl.U(622437903);
            // The text column is shown when at least one of its texts is visible
            if (!this.qrCodeItem.getPointText().getAppearance().getHidden() || !this.qrCodeItem.getAccessoryText1().getAppearance().getHidden() || !this.qrCodeItem.getAccessoryText2().getAppearance().getHidden() || !this.qrCodeItem.getAccessoryText3().getAppearance().getHidden()) {
                // Receives the whole item and a modifier from rowScope built with 1.0f and true.
                PointCardQRCodeKt.PointCardLayout(rowScope.b(companion, 1.0f, true), this.qrCodeItem, composer, 0);
            }
            composerImpl.q(false);
            composerImpl.U(622452419);
            // With a position other than Left or Right, no QR code is drawn, leaving only the text
            // layout if any of its texts is visible.
            if (this.qrCodeItem.getQrCode().getAppearance().getPosition() == PointCardItemAppearance.QRCodeLayout.QRCode.Position.Right) {
                PointCardQRCodeKt.QRCodeContent(this.qrCodeItem.getQrCode(), composer, 0);
            }
            R.a_2.q(composerImpl, false, false, true, false);
            composerImpl.q(false);
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.a;
    }
}
