/*
 * Draws one navigation item's icon with a modifier built from NavigationBarKt.IconSize. A painter
 * chosen by the icon's kind and a tint chosen by its filter type are passed, with the item title,
 * to I0_2.a. Each choice runs between U(key) and q(false) on the composer, and each branch uses
 * its own key. When the change bits masked by 0xb equal 2 and z() returns true, O() is called and
 * nothing is drawn.
 */
package app.navigation.ui;

import D0.p_2;

import android.net.Uri;

import app.anim.I0_2;
import app.anim.U_2;

import k0.q_2;

import li.yapp.sdk.core.domain.entity.NavigationItem;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColors;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColorsKt;
import li.yapp.sdk.model.gson.YLContent;

import q6.p7_2;

import x0.o_2;

public final class NavigationItemIcon implements sa.n_2 {
    public final NavigationItem $item;

    public NavigationItemIcon(NavigationItem item) {
        $item = item;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        k0.m_2 composer = (k0.m_2) composerValue;
        q_2 skipping;
        if ((((Number) changedValue).intValue() & 0xb) == 2 && (skipping = (q_2) composer).z()) {
            skipping.O();
        } else {
            o_2 modifier = androidx.compose.foundation.layout.c_2.k(x0.l_2.S, NavigationBarKt.IconSize);
            NavigationItem item = $item;
            NavigationItem.Icon icon = item.getIcon();
            G0.b_2 painter;
            if (icon instanceof NavigationItem.Icon.Web) {
                q_2 composerImpl = (q_2) composer;
                composerImpl.U(101996614);
                // Web icons are painted from their URL string through
                // NavigationBarKt.rememberUriPainter.
                Uri uri = Uri.parse(((NavigationItem.Icon.Web) item.getIcon()).getUrl());
                ta.l_2.d(uri, "parse(...)");
                painter = NavigationBarKt.rememberUriPainter(uri, Q0.i_2.b, composerImpl, 56);
                composerImpl.q(false);
            } else {
                // An icon that is neither Web nor Resource stops here by throwing what U_2.c
                // returns, so no painter is ever left unset.
                if (!(icon instanceof NavigationItem.Icon.Resource)) {
                    throw U_2.c(101993798, (q_2) composer, false);
                }
                q_2 composerImpl = (q_2) composer;
                composerImpl.U(102004293);
                // Resource icons get their painter from the icon's resource id through p7_2.a.
                painter = p7_2.a(composerImpl, ((NavigationItem.Icon.Resource) item.getIcon()).getResId());
                composerImpl.q(false);
            }
            YLContent.Filter filterType = item.getIcon().getFilterType();
            q_2 composerImpl = (q_2) composer;
            composerImpl.U(102006918);
            long tint;
            // NONE takes the constant p_2.m as tint. COLOR reads the navigation bar icon color of
            // the YappliColors provided through LocalYappliColors. Any other filter type throws
            // before anything is drawn.
            if (filterType == YLContent.Filter.NONE) {
                tint = p_2.m;
            } else {
                if (filterType != YLContent.Filter.COLOR) {
                    throw new G3.c_2(15);
                }
                tint = ((YappliColors) composerImpl.k(YappliColorsKt.getLocalYappliColors()))
                        .getNavigationBarIconColor_0d7_KjU();
            }
            composerImpl.q(false);
            I0_2.a(painter, item.getTitle(), modifier, tint, composerImpl, 392, 0);
        }
        return fa.q_2.a;
    }
}
