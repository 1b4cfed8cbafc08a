/*
 * Click listener for a shop list card whose mode picks the action. Mode 0 forwards a card click,
 * and any other mode reports a favourite toggle. Both go through the card's callback and do
 * nothing when it is null.
 */
package app.shop;

import android.view.View;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;

public final class ShopListCardClickListener implements View.OnClickListener {
    public final int mode;
    public final YLShopListCard card;

    public ShopListCardClickListener(YLShopListCard yLShopListCard, int i) {
        this.mode = i;
        this.card = yLShopListCard;
    }

    @Override
    public final void onClick(View view) {
        YLShopListCard card = this.card;
        switch (this.mode) {
            case 0:
                YLShopListCard.CallBack callBack = card.callBack;
                if (callBack != null) {
                    callBack.onCardClick();
                    return;
                }
                return;
            default:
                // The tap is logged before the callback check, so it is recorded even when no
                // callback is set.
                LogInstrumentation.d(YLShopListCard.LOG_TAG, "[favoriteImage][onClick]");
                YLShopListCard.CallBack callBack2 = card.callBack;
                if (callBack2 != null) {
                    String shopId = card.viewModel.getShopId();
                    boolean isFavorite = card.viewModel.isFavorite();
                    String label = null;
                    YLAnalyticsEvent analyticsEvent = card.viewModel.getAnalyticsEvent();
                    String category = analyticsEvent == null ? null : analyticsEvent.getCategory();
                    YLAnalyticsEvent analyticsEvent2 = card.viewModel.getAnalyticsEvent();
                    if (analyticsEvent2 != null) {
                        label = analyticsEvent2.getLabel();
                    }
                    // Reports the opposite of the current flag, so isFavorite false sends true.
                    // The analytics category and label go with it and are null when the view model
                    // has no analytics event.
                    callBack2.favoriteClick(shopId, !isFavorite, category, label);
                    return;
                }
                return;
        }
    }
}
