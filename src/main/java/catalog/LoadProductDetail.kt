/*
 * Fetches one product's catalog detail and shows it in the vertical detail fragment. On success it
 * hides the loading screen, fills the list adapter and tells the listener. On failure it logs the
 * error and shows an error view with retry and back actions.
 */
package catalog

import androidx.core.view.isVisible
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment
import logging.ErrorLogger

internal suspend fun loadProductDetail(
    fragment: YLProductDetailVerticalFragment,
    productId: String
) {
    fragment.catalogUseCase.fetchCatalogDetail(productId).apply {
        onSuccess { cache ->
            fragment.binding?.loadingScreen?.isVisible = false
            with(cache.get()) {
                val adapter = fragment.binding?.list?.adapter

                if (adapter is ProductDetailAdapter) {
                    adapter.listItems = feed.entry
                    adapter.notifyDataSetChanged()
                    // The adapter reports three times the entry count, so dividing by three
                    // selects the first item of the middle copy. With 4 entries the count is 12,
                    // and selection goes to position 4, which maps to entry 0.
                    fragment.binding?.list?.setSelection(adapter.count / 3)
                }

                fragment.productDetailListener?.productDetailItemDidLoad(
                    feed.title,
                    productId,
                    feed.entry
                )
            }
        }
        onFailure { e ->
            fragment.binding.loadingScreen.isVisible = false
            ErrorLogger.log("[reloadData] e.getMessage()=", e.message, YLProductDetailVerticalFragment.TAG, e)
            fragment.showErrorView(
                ErrorType.fromNetWorkError(e),
                ErrorActionType.fromErrorType(
                    ErrorType.fromNetWorkError(e),
                    ProductDetailErrorAction(fragment, 0),
                    ProductDetailErrorAction(fragment, 1)
                )
            )
        }
    }
}
