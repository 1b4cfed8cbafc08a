/*
 * Turns a numeric action id into a Kotlin zero-argument function. The constructor hands arity,
 * receiver, owner, name, signature and flags to FunctionReferenceImpl and keeps actionId. Later,
 * invoke switches on actionId, casts the stored receiver and calls one method on it. Only actionId
 * steers what runs; the superclass keeps the other arguments as the reference's metadata.
 */
package app.ebook.reader;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;

/**
 * Zero-argument reference whose actionId picks the method to call on the receiver. Each case casts
 * it to its own type, so actionId and the receiver's type must agree or invoke throws
 * ClassCastException.
 */
public final class ActionFunctionReference extends FunctionReferenceImpl implements Function0 {
    // Selects which receiver method invoke calls.
    public final int actionId;

    public ActionFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int actionId) {
        // The receiver given here is what invoke reads back as the inherited receiver field, so it
        // must already be of the type that the chosen actionId casts to.
        super(arity, receiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    /**
     * Every branch returns Unit.INSTANCE, so the result carries nothing; callers get only the side
     * effect of the called method.
     */
    @Override
    public final Object invoke() {
        switch (this.actionId) {
            // Ids 0 and 3 both call loadData, and ids 4 and 5 both call onBackPressed.
            case 0:
                ((BookReaderViewModel) receiver).loadData();
                // Each branch returns right after its call, so no case falls through into the next
                // one.
                return Unit.INSTANCE;
            case 1:
                ((BookReaderViewModel) receiver).downloadFileToLocal();
                return Unit.INSTANCE;
            case 2:
                ((BookReaderViewModel) receiver).resetDownloadState();
                return Unit.INSTANCE;
            case 3:
                ((BookReaderViewModel) receiver).loadData();
                return Unit.INSTANCE;
            case 4:
                ((OnBackPressedDispatcher) receiver).onBackPressed();
                return Unit.INSTANCE;
            case 5:
                ((OnBackPressedDispatcher) receiver).onBackPressed();
                return Unit.INSTANCE;
            case 6:
                ((YLShopDetailCardViewModel) receiver).clickRouteButton();
                return Unit.INSTANCE;
            case 7:
                ((YLAuthViewModel) receiver).onLoginClick();
                return Unit.INSTANCE;
            case 8:
                ((YLAuthViewModel) receiver).onForgetClick();
                return Unit.INSTANCE;
            case 9:
                ((YLAuthViewModel) receiver).onSendClick();
                return Unit.INSTANCE;
            case 10:
                // The fragment's one zero-argument reference, fragment::handleOnBackPressed
                // (DetailFragmentAction).
                ((YLCustomDetailFragment) receiver).handleOnBackPressed();
                return Unit.INSTANCE;
            case 11:
                ((YLCouponDetailViewModel) receiver).onNotUseClick();
                return Unit.INSTANCE;
            // Reached for id 12 and for any id outside 0 to 11, such as -1 or 40, so an unknown id
            // still casts the receiver to YLCouponDetailFragment and calls finish.
            default:
                ((YLCouponDetailFragment) receiver).finish();
                return Unit.INSTANCE;
        }
    }
}
