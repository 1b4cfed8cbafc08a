/*
 * Draws a row holding the point unit text, a fixed 8 dp gap and the point text. Both texts are
 * aligned by one alignment line, so texts of different font sizes line up. The row's arrangement
 * comes from the reversed alignment, and its padding from a margin passed through
 * reverseHorizontal. The unit text is styled from the unit text font and the point text from the
 * text font, each on top of the composition's current text style. When nothing changed and the
 * composer is skipping, the body is skipped.
 */
package app.pointcard.compose;

import D0.A_2;

import Q0.MeasurePolicy;
import Q0.e0_2;

import S0.ComposeUiNode;
import S0.i_2;

import X.a0_2;
import X.c0_2;

import Z0.s_2;

import androidx.compose.foundation.layout.WithAlignmentLineElement;

import e1.FontStyle;

import fa.Unit;

import app.anim.f2_2;

import k0.Composer;
import k0.ComposerImpl;
import k0.F_2;
import k0.d_2;
import k0.h0_2;
import k0.x0_2;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.core.domain.util.DpKt;
import li.yapp.sdk.core.domain.util.Sp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.FontExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.HorizontalAlignmentExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import q6.B7;

import sa.Function2;

import ta.Intrinsics;

import x0.Modifier;

public final class PointTextContent implements Function2 {

    /**
     * Only its point text margin is read; both strings and every other style come from the
     * pointText field.
     */
    public final PointCardBlockViewBlueprint.Item.Barcode barcode;
    public final PointCardBlockViewBlueprint.PointText pointText;

    public PointTextContent(PointCardBlockViewBlueprint.Item.Barcode barcode, PointCardBlockViewBlueprint.PointText pointText) {
        this.barcode = barcode;
        this.pointText = pointText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skip the content when nothing changed and the composer is skipping
        if ((changed & 11) != 2 || !((ComposerImpl) composer).z()) {
            x0.l_2 companion = x0.l_2.S;
            // The margin comes from barcode's point text, not from the pointText field, and is
            // passed through reverseHorizontal before padding.
            Modifier modifier = ModifierExtKt.padding(c0_2.a.b(androidx.compose.foundation.layout.c_2.q(companion), 1.0f, true), this.barcode.getPointText().getAppearance().getMargin().reverseHorizontal());
            PointCardBlockViewBlueprint.PointText pointText = this.pointText;
            // The alignment is passed through reverse before it becomes the row's horizontal
            // arrangement.
            X.h_2 composeArrangementHorizontal = HorizontalAlignmentExtKt.getComposeArrangementHorizontal(pointText.getAppearance().getAlignment().reverse());
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.V(693286680);
            MeasurePolicy measurePolicy = a0_2.a(composeArrangementHorizontal, x0.a_2.b0, composerImpl);
            composerImpl.V(-1323940314);
            int compoundKeyHash = composerImpl.P_3;
            h0_2 localMap = composerImpl.m();
            ComposeUiNode.F.getClass();
            S0.n_2 constructor = i_2.b;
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
            // Unlike the other layouts here, the measured content is invoked directly with flags
            // 0, and 2058660585 goes to V in a separate call after it.
            content.invoke(new x0_2(composerImpl), composerImpl, Integer.valueOf(0));
            composerImpl.V(2058660585);
            Modifier unitModifier = androidx.compose.foundation.layout.c_2.r();
            Q0.n_2 alignmentLine = Q0.c_2.b;
            // Both texts get a WithAlignmentLineElement on the same alignmentLine, which lines
            // them up within the row.
            Modifier unitTextModifier = unitModifier.then(new WithAlignmentLineElement(alignmentLine));
            String pointUnitText = pointText.getPointUnitText();
            // Font size, colour, style and weight all come from the unit text's font.
            long composeColor = A_2.b(pointText.getAppearance().getUnitText().getFont().getColor());
            long composeSp_XSAIIZE = Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getUnitText().getFont().getSize_Y_1eIUA());
            FontStyle fontStyle = new FontStyle(FontExtKt.getFontStyle(pointText.getAppearance().getUnitText().getFont()));
            e1.l_2 fontWeight = FontExtKt.getFontWeight(pointText.getAppearance().getUnitText().getFont());
            F_2 localTextStyle = f2_2.a;
            // Copies the composition's current text style with a single field set to 4 and passes
            // it as the style argument next to the explicit colour, size, style and weight.
            s_2 unitTextStyle = s_2.a((s_2) composerImpl.k(localTextStyle), 0L, 0L, null, null, 0L, 4, 0L, null, null, 16711679);
            f2_2.b(pointUnitText, unitTextModifier, composeColor, composeSp_XSAIIZE, fontStyle, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, unitTextStyle, composerImpl, 0, 0, 65472);
            // The gap is a fixed 8 dp from DpKt.getDp(8) and does not depend on either font.
            B7.a(composerImpl, androidx.compose.foundation.layout.c_2.n(companion, Dp.getComposeDp_D9Ej5fM(DpKt.getDp(8))));
            Modifier pointTextModifier = androidx.compose.foundation.layout.c_2.t(companion).then(new WithAlignmentLineElement(alignmentLine));
            // Uses the text font rather than the unit font and adds k1.f_2(6); the default mask
            // 64960 differs from 65472 by 512, bit 9, which is that argument's position, so it is
            // not defaulted here.
            f2_2.b(pointText.getPointText(), pointTextModifier, A_2.b(pointText.getAppearance().getText().getFont().getColor()), Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getText().getFont().getSize_Y_1eIUA()), new FontStyle(FontExtKt.getFontStyle(pointText.getAppearance().getText().getFont())), FontExtKt.getFontWeight(pointText.getAppearance().getText().getFont()), null, 0L, null, new k1.f_2(6), 0L, 0, false, 0, 0, null, s_2.a((s_2) composerImpl.k(localTextStyle), 0L, 0L, null, null, 0L, 4, 0L, null, null, 16711679), composerImpl, 0, 0, 64960);
            R.a_2.q(composerImpl, false, true, false, false);
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.a;
    }
}
