/*
 * Flow collector that draws each YLShopDetailCardViewModel state onto a shop detail card's
 * binding. The progress container is shown only for Loading. Success fills in the name, the
 * address with the distance, the description and the favourite visibility, then hands the images
 * and the full view data to the card's own render methods. Any other state type throws.
 */
package app.shop;

import android.view.View;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel.State;

public final class ShopDetailStateCollector implements FlowCollector {
    public final YLShopDetailCard $card;

    public ShopDetailStateCollector(YLShopDetailCard yLShopDetailCard) {
        this.$card = yLShopDetailCard;
    }

    @Override
    public final Object emit(Object it, Continuation continuation) {
        State state = (State) it;
        View view = this.$card.binding.progressContainer;
        // Visibility is set on every emission, so moving from Loading to Success hides the
        // progress container again.
        view.setVisibility(Intrinsics.areEqual(state, State.Loading.INSTANCE) ? 0 : 8);
        if (!(state instanceof State.Loading)) {
            if (state instanceof State.Success) {
                this.$card.binding.shopName.setText(((State.Success) state).getViewData().getShopName());
                // Address and distance share one view, joined by a space, so A and 1.2 km give "A
                // 1.2 km".
                this.$card.binding.shopAddressAndDistance.setText(((State.Success) state).getViewData().getShopAddress() + " " + ((State.Success) state).getViewData().getShopDistance());
                this.$card.binding.shopDescription.setText(((State.Success) state).getViewData().getShopDescription());
                // The view data supplies a ready-made visibility value, which goes straight to
                // setVisibility.
                this.$card.binding.favoriteContainer.setVisibility(((State.Success) state).getViewData().getFavoriteVisibility());
                // Text fields are filled before the images and the detail are rendered.
                this.$card.renderImageList(((State.Success) state).getViewData().getImages());
                this.$card.renderDetail(((State.Success) state).getViewData());
            } else {
                // Reached only for a State subtype that is neither Loading nor Success, and it
                // ends collection with an exception.
                throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
