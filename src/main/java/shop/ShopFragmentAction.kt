/*
 * Picks an action by index; 0 returns the activity, and 2 builds the view-model factory for the
 * tab link's href.
 */
package shop

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel

// Callbacks of the shop fragment, selected by caseIndex.
internal fun YLShopFragment.ShopFragmentAction(caseIndex: Int): Any? = when(caseIndex) {
    0->activity
    1->viewModel.reloadListData()
    2->YLShopViewModel.provideFactory(this@ShopFragmentAction, assistedFactory, tabbarLink.href)
    // Retry path: the error view is hidden before data reloads.
    3->{
        hideErrorView()
        reloadData()
    }
    else->{
        activity?.onBackPressedDispatcher?.onBackPressed()
        Unit
    }
}
