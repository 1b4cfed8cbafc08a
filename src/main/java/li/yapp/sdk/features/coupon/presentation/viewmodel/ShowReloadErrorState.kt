package li.yapp.sdk.features.coupon.presentation.viewmodel

import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * The list shown came from the cache: it stays on screen and the screen warns that it may be old.
 */
internal object ShowReloadErrorState {
    operator fun invoke(viewModel: YLCouponViewModel, errorType: ErrorType) {
        viewModel.callback?.showCacheWarning(errorType)
    }
}
