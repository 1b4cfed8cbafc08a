/*
 * Wraps a store-owner producer and forwards each call to it, returning whatever owner it yields.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

class YLShopListFragmentViewModelsDefault2(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner =
        producer()
}
