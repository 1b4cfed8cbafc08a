/*
 * Content for a top app bar scope. It builds a full-size box, draws the navigation bar background
 * image into it when one is set, then adds a row holding NavigationBarContent, and finally a
 * border line aligned by x0.a_2.Z in the YappliColors border color. The box and the row are set up
 * the same way: a measure policy, then a node made through l(nodeFactory) when the composer's O
 * flag is set (or h0() otherwise), then policy, locals and hash written through k0.d_2.T and
 * R.a_2.m. When the change bits masked by 0x51 equal 16 and z() returns true, O() is called and
 * nothing is built.
 */
package app.navigation.ui;

import Q0.M_2;
import Q0.e0_2;

import X.a0_2;
import X.b0_2;
import X.c0_2;

import android.net.Uri;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import k0.h0_2;
import k0.q_2;
import k0.x0_2;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColors;

import sa.o_2;

public final class TopBarLayout implements o_2 {
    public final ApplicationDesignSettings $settings;
    public final YappliColors $colors;
    public final String $title;
    public final List $items;
    public final List $secondaryItems;
    public final boolean $useCenterLayout;
    public final boolean $showTitle;
    public final sa.k_2 $onItemClick;
    public final sa.a_2 $onBack;

    public TopBarLayout(ApplicationDesignSettings settings, YappliColors colors, String title, List items,
            List secondaryItems, boolean useCenterLayout, boolean showTitle, sa.k_2 onItemClick, sa.a_2 onBack) {
        $settings = settings;
        $colors = colors;
        $title = title;
        $items = items;
        $secondaryItems = secondaryItems;
        $useCenterLayout = useCenterLayout;
        $showTitle = showTitle;
        $onItemClick = onItemClick;
        $onBack = onBack;
    }

    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        b0_2 topAppBarScope = (b0_2) scopeValue;
        k0.m_2 composer = (k0.m_2) composerValue;
        int changed = ((Number) changedValue).intValue();
        ta.l_2.e(topAppBarScope, "$this$TopAppBar");
        q_2 skipping;
        if ((changed & 0x51) == 16 && (skipping = (q_2) composer).z()) {
            skipping.O();
        } else {
            x0.l_2 modifier = x0.l_2.S;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            q_2 composerImpl = (q_2) composer;
            // Box holding the optional background image and the bar row.
            composerImpl.V(733328855);
            M_2 boxPolicy = X.q_2.c(x0.a_2.S, false, composerImpl);
            composerImpl.V(-1323940314);
            int boxHash = composerImpl.P_3;
            h0_2 boxLocals = composerImpl.m();
            S0.j.F.getClass();
            // nodeFactory and the setters read below are used again for the inner row, so the row
            // depends on these reads happening first.
            S0.n_2 nodeFactory = S0.i_2.b;
            s0.a_2 boxContent = e0_2.j(fillMaxSize);
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.h0();
            }
            S0.h_2 setPolicy = S0.i_2.e;
            k0.d_2.T(boxPolicy, composerImpl, setPolicy);
            S0.h_2 setLocals = S0.i_2.d;
            k0.d_2.T(boxLocals, composerImpl, setLocals);
            S0.h_2 setHash = S0.i_2.f;
            if (composerImpl.O || !ta.l_2.a(composerImpl.J(), boxHash)) {
                R.a_2.m(boxHash, composerImpl, boxHash, setHash);
            }
            R.a_2.n(0, boxContent, new x0_2(composerImpl), composerImpl, 2058660585);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // The image step has its own group key, opened and closed whether or not the image is
            // drawn.
            composerImpl.U(248498856);
            ApplicationDesignSettings settings = $settings;
            // A background Uri equal to Uri.EMPTY skips LogoImage; any other Uri is drawn inside
            // the box scope.
            if (!ta.l_2.a(settings.getNavigationBar().getBackgroundImageUri(), Uri.EMPTY)) {
                NavigationBarKt.LogoImage(boxScope, settings.getNavigationBar().getBackgroundImageUri(), composerImpl, 70);
            }
            composerImpl.q(false);
            // Row with the navigation items and title.
            x0.o_2 rowModifier = androidx.compose.foundation.layout.a_2.j(boxScope.b(modifier), 4);
            X.g_2 arrangement = X.l_2.a;
            x0.f_2 verticalAlignment = x0.a_2.c0;
            composerImpl.V(693286680);
            M_2 rowPolicy = a0_2.a(arrangement, verticalAlignment, composerImpl);
            composerImpl.V(-1323940314);
            int rowHash = composerImpl.P_3;
            h0_2 rowLocals = composerImpl.m();
            s0.a_2 rowContent = e0_2.j(rowModifier);
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.h0();
            }
            k0.d_2.T(rowPolicy, composerImpl, setPolicy);
            k0.d_2.T(rowLocals, composerImpl, setLocals);
            // Same hash step as the box, using the row's own hash and the setter read for the box.
            if (composerImpl.O || !ta.l_2.a(composerImpl.J(), rowHash)) {
                R.a_2.m(rowHash, composerImpl, rowHash, setHash);
            }
            R.a_2.n(0, rowContent, new x0_2(composerImpl), composerImpl, 2058660585);
            c0_2 rowScope = c0_2.a;
            boolean showTitle = $showTitle;
            // Every captured bar argument except settings and colors is passed straight on;
            // settings serve only the background image and colors only the border.
            NavigationBarKt.NavigationBarContent(rowScope, $title, $items, $secondaryItems, $useCenterLayout,
                    showTitle, $onItemClick, $onBack, composerImpl, 4614);
            R.a_2.q(composerImpl, false, true, false, false);
            // Bottom border line.
            i0.e0_2.d(boxScope.a(modifier, x0.a_2.Z), 1, 0.0F, $colors.getNavigationBarBorderColor_0d7_KjU(),
                    composerImpl, 384, 8);
            R.a_2.q(composerImpl, false, true, false, false);
        }
        return fa.q_2.a;
    }
}
