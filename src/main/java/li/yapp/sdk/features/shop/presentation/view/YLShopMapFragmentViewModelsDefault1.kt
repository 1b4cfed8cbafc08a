/*
 * Returns the map fragment it was given each time it is invoked.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.fragment.app.Fragment

class YLShopMapFragmentViewModelsDefault1(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
