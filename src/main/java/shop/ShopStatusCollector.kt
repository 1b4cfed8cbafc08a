/*
 * Applies view-model status to the shop fragment. Loading shows the indicator, success hides it
 * and sets the title, and error hides it before showing an error view.
 */
package shop

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel
import li.yapp.sdk.core.presentation.extension.showErrorView

internal class ShopStatusCollector(private val fragment: YLShopFragment) : FlowCollector<YLShopViewModel.Status> {
    override suspend fun emit(value: YLShopViewModel.Status) {
        when (value) {
            is YLShopViewModel.Status.Loading -> fragment.showLoading()
            is YLShopViewModel.Status.Success -> {
                fragment.hideLoading()
                fragment.updateNavigationTitle(value.title)
            }
            is YLShopViewModel.Status.Error -> {
                fragment.hideLoading()
                fragment.showErrorView(
                    value.errorType,
                    ErrorActionType.fromErrorType(value.errorType, { fragment.ShopFragmentAction(3) },
                        { fragment.ShopFragmentAction(4) }))
            }
        }
    }
}
