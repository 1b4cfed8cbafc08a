/*
 * Builds a button for a HealthData.Incentive. It sizes a full-width modifier, parses the button's
 * container and label colors from the incentive, and assembles an i0.V_2 color set. It then keeps
 * a click handler wrapping $onClick across calls. All of this goes to app.anim.e0_2.c, with an
 * IncentiveButtonContent for the incentive as the content slot.
 */
package app.healthcare.graph;

import D0.A_2;

import X.V_2;

import app.anim.G_2;
import app.anim.K_2;
import app.anim.M_2;
import app.anim.e0_2;

import k0.R0_2;

import li.yapp.sdk.core.presentation.extension.ColorExtKt;
import li.yapp.sdk.features.healthcare.domain.entity.HealthData;

public final class IncentiveAnimatedContent implements sa.o_2 {
    public final HealthData.Incentive $incentive;
    public final sa.a_2 $onClick;

    public IncentiveAnimatedContent(HealthData.Incentive incentive, sa.a_2 onClick) {
        this.$incentive = incentive;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        k0.m_2 composer = (k0.m_2) composerArg;
        x0.l_2 companion = x0.l_2.S;
        x0.o_2 fillWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0f);
        HealthData.Incentive incentive = this.$incentive;
        // Extra spacing only when the incentive has a title or a body.
        x0.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.e(incentive.getTitle().length() > 0 || incentive.getBody().length() > 0 ? fillWidth.then(androidx.compose.foundation.layout.a_2.n(companion, 0.0f, 12, 0.0f, 0.0f, 13)) : fillWidth.then(companion), 48, 0.0f, 2);
        e0.d_2 shape = e0.e_2.a(4);
        V_2 contentPadding = G_2.a;
        D0.o_2 colorSpace = D0.p_2.b;
        // Both colors are parsed with the same colorSpace value from strings on
        // incentive.getButton().
        long containerColor = ColorExtKt.parse(colorSpace, incentive.getButton().getColor());
        long labelColor = ColorExtKt.parse(colorSpace, incentive.getButton().getLabelColor());
        k0.q_2 composerImpl = (k0.q_2) composer;
        composerImpl.V(1870371134);
        // 0xc & 1 is 0, since 12 is binary 1100, so this branch is skipped and containerColor
        // keeps the parsed button color.
        if ((0xc & 1) != 0) {
            containerColor = ((K_2) composerImpl.k(M_2.a)).d();
        }
        // 2 & 0xc is also 0, so contentColor is the parsed label color.
        long contentColor = (2 & 0xc) != 0 ? M_2.b(containerColor, composerImpl) : labelColor;
        R0_2 colorsLocal = M_2.a;
        long disabledContainerColor = A_2.h(D0.p_2.b(((K_2) composerImpl.k(colorsLocal)).c(), 0.12F), ((K_2) composerImpl.k(colorsLocal)).e());
        long disabledContentColor = D0.p_2.b(((K_2) composerImpl.k(colorsLocal)).c(), e0_2.s(composerImpl));
        i0.V_2 colors = new i0.V_2(containerColor, contentColor, disabledContainerColor, disabledContentColor);
        composerImpl.q(false);
        composerImpl.U(-160571869);
        sa.a_2 contentSlot = this.$onClick;
        boolean changed = composerImpl.f(contentSlot);
        Object rememberedValue = composerImpl.J();
        // Reuse the remembered click handler unless the callback changed.
        if (changed || rememberedValue == k0.l_2.a) {
            // The new handler is a ContentCallback with kind 10 around the current $onClick.
            rememberedValue = new app.ebook.reader.ContentCallback(contentSlot, 10);
            composerImpl.e0(rememberedValue);
        }
        sa.a_2 onClick = (sa.a_2) rememberedValue;
        composerImpl.q(false);
        e0_2.c(onClick, buttonModifier, false, null, null, shape, null, colors, null, s0.b_2.c(1601683428, new IncentiveButtonContent(incentive), composerImpl), composerImpl, 805330944, 332);
        return fa.q_2.a;
    }
}
