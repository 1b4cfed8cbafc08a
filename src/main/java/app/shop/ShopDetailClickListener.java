/*
 * One click listener shared by several controls of a shop detail card, with the mode selecting the
 * action. Mode 0 reports a favourite toggle to the card's callback, mode 1 starts route handling
 * for the shop's coordinates, and every other mode forwards a plain card click. Each branch does
 * nothing when its callback or coordinates are null.
 */
package app.shop;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;

public final class ShopDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final YLShopDetailCard card;

    public ShopDetailClickListener(YLShopDetailCard yLShopDetailCard, int i) {
        this.mode = i;
        this.card = yLShopDetailCard;
    }

    @Override
    public final void onClick(View view) {
        YLShopDetailCard card = this.card;
        switch (this.mode) {
            case 0:
                // The tap is logged before the callback check, so it appears even when no callback
                // is set.
                LogInstrumentation.d(YLShopDetailCard.LOG_TAG, "[favoriteImage][onClick]");
                YLShopDetailCard.CallBack callBack = card.callBack;
                if (callBack != null) {
                    String shopId = card.getViewModel().getShopId();
                    boolean isFavorite = card.getViewModel().isFavorite();
                    String label = null;
                    YLAnalyticsEvent analyticsEvent = card.getViewModel().getAnalyticsEvent();
                    String category = analyticsEvent == null ? null : analyticsEvent.getCategory();
                    YLAnalyticsEvent analyticsEvent2 = card.getViewModel().getAnalyticsEvent();
                    if (analyticsEvent2 != null) {
                        label = analyticsEvent2.getLabel();
                    }
                    // Sends the opposite of the current favourite flag, so a shop that is not yet
                    // a favourite sends true. The analytics category and label are each null when
                    // the model has no analytics event.
                    callBack.favoriteClick(shopId, !isFavorite, category, label);
                    return;
                }
                return;
            case 1:
                YLShopDetailCard.Companion companion = YLShopDetailCard.Companion;
                // Without coordinates the click is ignored and no route handling happens.
                LatLng latLng = card.getViewModel().getLatLng();
                if (latLng != null) {
                    card.clickRouteButton(latLng);
                    return;
                }
                return;
            // Mode 2 and the default branch behave the same way.
            case 2:
                YLShopDetailCard.CallBack callBack2 = card.callBack;
                if (callBack2 != null) {
                    callBack2.onCardClick();
                    return;
                }
                return;
            default:
                YLShopDetailCard.CallBack callBack3 = card.callBack;
                if (callBack3 != null) {
                    callBack3.onCardClick();
                    return;
                }
                return;
        }
    }
}
