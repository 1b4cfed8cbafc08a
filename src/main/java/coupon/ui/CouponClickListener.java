/*
 * Routes a click in a coupon cell to the YLCouponCell it was built for, with the int picking the
 * handler: 0 passes the clicked view to onCouponClick, while 1 and every other value call
 * onFavoriteClick.
 */
package coupon.ui;

import android.view.View;

import li.yapp.sdk.features.coupon.domain.YLCouponCell;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;

public final class CouponClickListener implements View.OnClickListener {
    public final int action;
    public final YLCouponCell cell;

    public CouponClickListener(YLCouponCell yLCouponCell, int action) {
        this.action = action;
        this.cell = yLCouponCell;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        YLCouponCell yLCouponCell = this.cell;
        switch (this.action) {
            case 0:
                YLCouponFragment.YLCouponAdapter.Companion companion = YLCouponFragment.YLCouponAdapter.Companion;
                yLCouponCell.onCouponClick(view);
                return;
            case 1:
                YLCouponFragment.YLCouponAdapter.Companion companion2 = YLCouponFragment.YLCouponAdapter.Companion;
                yLCouponCell.onFavoriteClick();
                return;
            // Covers 2 and every other unlisted selector, so those behave exactly like 1.
            default:
                YLCouponFragment.YLCouponAdapter.Companion companion3 = YLCouponFragment.YLCouponAdapter.Companion;
                yLCouponCell.onFavoriteClick();
                return;
        }
    }
}
