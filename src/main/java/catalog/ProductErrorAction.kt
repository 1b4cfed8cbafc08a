/*
 * Runs an error-view action for the product screen. Id 0 hides the error view and reloads, and any
 * other id triggers back navigation.
 */
package catalog

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment

class ProductErrorAction(private val fragment: YLProductFragment, private val id: Int) : () -> Unit {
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
