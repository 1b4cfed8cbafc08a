/*
 * Lays out the bar's title area from a triple of two flags and a title string: a full-size box
 * aligned by x0.a_2.W that holds either the logo or the title text. The box node is made through
 * l(nodeFactory) when the composer's O flag is set, or h0() is called otherwise. Its measure
 * policy, locals and hash are then set through k0.d_2.T and R.a_2.m before the content is placed.
 * When the change bits (with f(triple) folded in) masked by 0x5b equal 18 and z() returns true,
 * O() is called and nothing is laid out.
 */
package app.navigation.ui;

import Q0.M_2;
import Q0.e0_2;

import androidx.compose.foundation.layout.FillElement;

import k0.h0_2;
import k0.q_2;
import k0.x0_2;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;

import sa.o_2;

public final class TitleContent implements o_2 {
    public final ApplicationDesignSettings $this_TitleContent;

    public TitleContent(ApplicationDesignSettings settings) {
        $this_TitleContent = settings;
    }

    @Override
    public final Object invoke(Object tripleValue, Object composerValue, Object changedValue) {
        fa.o_2 triple = (fa.o_2) tripleValue;
        k0.m_2 composer = (k0.m_2) composerValue;
        int changed = ((Number) changedValue).intValue();
        ta.l_2.e(triple, "$destruct$");
        q_2 skipping;
        // If bits 1 to 3 are clear they are first filled with 4 or 2 from f(triple); e.g. changed
        // 0 with f false gives 2, and 2 & 0x5b is 2, not 18, so the content is laid out.
        if ((((changed & 0xe) == 0 ? changed | (((q_2) composer).f(triple) ? 4 : 2) : changed) & 0x5b) == 18
                && (skipping = (q_2) composer).z()) {
            skipping.O();
        } else {
            boolean first = (Boolean) triple.S;
            boolean second = (Boolean) triple.T;
            String title = (String) triple.U;
            x0.l_2 modifier = x0.l_2.S;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            x0.g_2 alignment = x0.a_2.W;
            q_2 composerImpl = (q_2) composer;
            composerImpl.V(733328855);
            M_2 boxPolicy = X.q_2.c(alignment, false, composerImpl);
            composerImpl.V(-1323940314);
            int boxHash = composerImpl.P_3;
            h0_2 boxLocals = composerImpl.m();
            S0.j.F.getClass();
            S0.n_2 nodeFactory = S0.i_2.b;
            s0.a_2 boxContent = e0_2.j(fillMaxSize);
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.h0();
            }
            k0.d_2.T(boxPolicy, composerImpl, S0.i_2.e);
            k0.d_2.T(boxLocals, composerImpl, S0.i_2.d);
            S0.h_2 setHash = S0.i_2.f;
            // R.a_2.m runs only when O is set or J() differs from boxHash, so an unchanged hash
            // skips it.
            if (composerImpl.O || !ta.l_2.a(composerImpl.J(), boxHash)) {
                R.a_2.m(boxHash, composerImpl, boxHash, setHash);
            }
            R.a_2.n(0, boxContent, new x0_2(composerImpl), composerImpl, 2058660585);
            ApplicationDesignSettings settings = $this_TitleContent;
            // Shows the logo when the first flag is set and the second is not; otherwise the title text.
            if (first && !second) {
                composerImpl.U(74459434);
                // Both branches read the same title/logo alignment from the settings, so the logo
                // and the text follow one alignment rule.
                NavigationBarKt.AlignedLogo(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F),
                        settings.getNavigationBar().getLogoImageUri(),
                        settings.getNavigationBar().getTitleLogoAlignment(), composerImpl, 70);
                composerImpl.q(false);
            } else {
                composerImpl.U(74771976);
                NavigationBarKt.TitleText(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), title,
                        settings.getNavigationBar().getTitleLogoAlignment(), composerImpl, 6);
                composerImpl.q(false);
            }
            R.a_2.q(composerImpl, false, true, false, false);
        }
        return fa.q_2.a;
    }
}
