/*
 * Reads the view model store from the lazy owner, so that owner is resolved on the first call.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class YLShopMapFragmentViewModelsDefault3(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}
