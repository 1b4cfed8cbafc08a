/*
 * Single-argument function that writes one value into a shop list card binding, with the mode
 * choosing the target. Mode 0 sets the shop name, 1 the address, 2 the distance, 3 the
 * description, and any other mode sets the favourite container's visibility. The argument must be
 * a String for modes 0 to 3 and an Integer otherwise, or the cast throws.
 */
package app.shop;

import fa.q_2;
import li.yapp.sdk.databinding.CardShopListBinding;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard;
import sa.k_2;

public final class ShopListBindingConsumer implements k_2 {
    public final int mode;
    public final CardShopListBinding binding;

    public ShopListBindingConsumer(CardShopListBinding cardShopListBinding, int i) {
        this.mode = i;
        this.binding = cardShopListBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        CardShopListBinding cardShopListBinding = this.binding;
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                YLShopListCard.Companion companion = YLShopListCard.Companion;
                // A null string is accepted and leaves the view showing empty text.
                cardShopListBinding.shopName.setText(str);
                break;
            case 1:
                String str2 = (String) obj;
                YLShopListCard.Companion companion2 = YLShopListCard.Companion;
                cardShopListBinding.shopAddress.setText(str2);
                break;
            case 2:
                String str3 = (String) obj;
                YLShopListCard.Companion companion3 = YLShopListCard.Companion;
                cardShopListBinding.shopDistance.setText(str3);
                break;
            case 3:
                String str4 = (String) obj;
                YLShopListCard.Companion companion4 = YLShopListCard.Companion;
                cardShopListBinding.shopDescription.setText(str4);
                break;
            default:
                // A null Integer throws NullPointerException when unboxed below. The number is
                // passed unchanged to setVisibility, so 8 hides the container and 0 shows it.
                Integer num = (Integer) obj;
                YLShopListCard.Companion companion5 = YLShopListCard.Companion;
                cardShopListBinding.favoriteContainer.setVisibility(num.intValue());
                break;
        }
        return q_2.a;
    }
}
