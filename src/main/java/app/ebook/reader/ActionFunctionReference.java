package app.ebook.reader;

import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;

/**
 * Zero-argument reference whose actionId picks the method to call on T. Each case casts T to its
 * own type, so actionId and the receiver's type must agree or invoke throws ClassCastException.
 */
public final class ActionFunctionReference extends ta.j implements sa.a_2 {
    // Selects which receiver method invoke calls.
    public final int actionId;

    public ActionFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int actionId) {
        // super takes flags second and receiver fourth, which is a different order from this
        // constructor's parameters.
        super(arity, flags, owner, receiver, name, signature);
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            // Ids 0 and 3 both call loadData, and ids 4 and 5 both call f.
            case 0:
                ((BookReaderViewModel) T).loadData();
                return fa.q_2.a;
            case 1:
                ((BookReaderViewModel) T).downloadFileToLocal();
                return fa.q_2.a;
            case 2:
                ((BookReaderViewModel) T).resetDownloadState();
                return fa.q_2.a;
            case 3:
                ((BookReaderViewModel) T).loadData();
                return fa.q_2.a;
            case 4:
                ((c.w_2) T).f();
                return fa.q_2.a;
            case 5:
                ((c.w_2) T).f();
                return fa.q_2.a;
            case 6:
                ((YLShopDetailCardViewModel) T).clickRouteButton();
                return fa.q_2.a;
            case 7:
                ((YLAuthViewModel) T).onLoginClick();
                return fa.q_2.a;
            case 8:
                ((YLAuthViewModel) T).onForgetClick();
                return fa.q_2.a;
            case 9:
                ((YLAuthViewModel) T).onSendClick();
                return fa.q_2.a;
            case 10:
                ((YLCustomDetailFragment) T).performAction();
                return fa.q_2.a;
            case 11:
                ((YLCouponDetailViewModel) T).onNotUseClick();
                return fa.q_2.a;
            // Any id above 11, or a negative id, finishes the coupon detail fragment.
            default:
                ((YLCouponDetailFragment) T).finish();
                return fa.q_2.a;
        }
    }
}
