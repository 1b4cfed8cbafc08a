/*
 * Compose content for a shop detail card's small route button. It reads state holders for the card
 * view model's design settings and state, and draws the button only while the state is Success.
 * The button text, image colour and button colour come from the matching settings getters, and the
 * ic_walk drawable serves as the image. A click calls the view model's clickRouteButton. When the
 * settings are still null, all three colours are passed as null.
 */
package app.shop;

import D0.A_2;
import D0.p_2;

import G0.b_2;

import app.ebook.reader.ActionFunctionReference;

import k0.Q0_2;
import k0.m_2;
import k0.q_2;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;
import li.yapp.sdk.features.shop.domain.entity.ShopDetailDesignSettings;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel.State;

import q6.p7_2;

import r6.y4_2;

import sa.n_2;

public final class ShopDetailButtonComposable implements n_2 {
    public final YLShopDetailCard $card;
    public final String $buttonText;

    public ShopDetailButtonComposable(YLShopDetailCard yLShopDetailCard, String str) {
        this.$card = yLShopDetailCard;
        this.$buttonText = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 composer = (m_2) p1;
        q_2 composerImpl;
        // skips the group when nothing changed since the last composition
        if ((((Number) p2).intValue() & 11) == 2 && (composerImpl = (q_2) composer).z()) {
            composerImpl.O();
        } else {
            // The settings holder is read three times below, once for each colour.
            Q0_2 collectAsStateWithLifecycle = y4_2.a(this.$card.getViewModel().getDesignSettings(), null, composer, 56);
            // Any state other than Success, such as Loading, emits nothing for this group.
            boolean z = y4_2.c(this.$card.getViewModel().getState(), composer).getValue() instanceof State.Success;
            if (z) {
                Object obj = collectAsStateWithLifecycle.getValue();
                p_2 colorValue = null;
                ShopDetailDesignSettings shopDetailDesignSettings = (ShopDetailDesignSettings) obj;
                // A null settings value leaves this colour null instead of failing, and the same
                // holds for the other two colours.
                p_2 colorValue2 = shopDetailDesignSettings != null ? new p_2(A_2.b(shopDetailDesignSettings.getButtonTextColor())) : null;
                b_2 painter = p7_2.a(composer, R.drawable.ic_walk);
                Object obj2 = collectAsStateWithLifecycle.getValue();
                ShopDetailDesignSettings shopDetailDesignSettings2 = (ShopDetailDesignSettings) obj2;
                p_2 colorValue3 = shopDetailDesignSettings2 != null ? new p_2(A_2.b(shopDetailDesignSettings2.getButtonImageColor())) : null;
                int i = 6;
                // Wraps the card's current view model and its no-argument clickRouteButton method
                // as the button's click action.
                ActionFunctionReference actionFunctionReference = new ActionFunctionReference(0, this.$card.getViewModel(), YLShopDetailCardViewModel.class, "clickRouteButton", "clickRouteButton()V", 0, i);
                Object obj3 = collectAsStateWithLifecycle.getValue();
                ShopDetailDesignSettings shopDetailDesignSettings3 = (ShopDetailDesignSettings) obj3;
                if (shopDetailDesignSettings3 != null) {
                    colorValue = new p_2(A_2.b(shopDetailDesignSettings3.getButtonColor()));
                }
                // The button label is the text captured at construction, so changing it needs a
                // new instance of this lambda.
                BasicTextButtonKt.SmallTextButton_QG9pRTs(null, this.$buttonText, colorValue2, false, painter, colorValue3, colorValue, null, 0.0f, 0L, null, actionFunctionReference, composer, 32768, 0, 1929);
            }
        }
        return fa.q_2.a;
    }
}
