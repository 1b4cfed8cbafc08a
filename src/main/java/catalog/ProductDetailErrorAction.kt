/*
 * Runs an error-view action for the product detail screen. Id 0 hides the error view and reloads,
 * and any other id goes back through the activity's back dispatcher.
 */
package catalog

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment

class ProductDetailErrorAction(private val fragment: YLProductDetailVerticalFragment, private val id: Int) : () -> Unit {
    override fun invoke() {
        when(id) {
            0 -> {
                fragment.hideErrorView()
                fragment.reloadData()
            }
            else -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
