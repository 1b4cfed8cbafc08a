package app.shop;

import android.view.View;

import Nb.i_2;
import fa.q_2;
import ja.d_2;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel.State;
import ta.l_2;

/**
 * Applies each collected view-model state to the card's views.
 */
public final class ShopDetailStateCollector implements i_2 {
    public final YLShopDetailCard $card;

    public ShopDetailStateCollector(YLShopDetailCard yLShopDetailCard) {
        this.$card = yLShopDetailCard;
    }

    @Override
    public final Object emit(Object it, d_2 continuation) {
        State state = (State) it;
        View view = this.$card.binding.progressContainer;
        // The progress container is visible only for Loading, and every other state sets it to
        // GONE.
        view.setVisibility(l_2.a(state, State.Loading.INSTANCE) ? 0 : 8);
        if (!(state instanceof State.Loading)) {
            if (state instanceof State.Success) {
                this.$card.binding.shopName.setText(((State.Success) state).getViewData().getShopName());
                // Address and distance share one line joined by a single space. Example: "A" and
                // "350 m" give "A 350 m".
                this.$card.binding.shopAddressAndDistance.setText(((State.Success) state).getViewData().getShopAddress() + " " + ((State.Success) state).getViewData().getShopDistance());
                this.$card.binding.shopDescription.setText(((State.Success) state).getViewData().getShopDescription());
                this.$card.binding.favoriteContainer.setVisibility(((State.Success) state).getViewData().getFavoriteVisibility());
                YLShopDetailCard._access$renderImageList(this.$card, ((State.Success) state).getViewData().getImages());
                YLShopDetailCard._access$renderDetail(this.$card, ((State.Success) state).getViewData());
            } else {
                // Any state other than Loading or Success stops collection with an exception.
                throw new G3.c_2(15);
            }
        }
        return q_2.a;
    }
}
