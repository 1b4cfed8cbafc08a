package coupon.ui

import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment

// Kind 0: the web link's bottom sheet was closed, so the coupon detail stops keeping the screen bright for it.
internal class WebLinkDetachListener(
    private val fragment: YLCouponDetailFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onWebLinkBottomSheetHidden()
    }
}
