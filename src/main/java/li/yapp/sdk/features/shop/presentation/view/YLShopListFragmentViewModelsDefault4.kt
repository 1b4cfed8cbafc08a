/*
 * Chooses creation extras in order: the supplied producer's result, then the owner's default
 * extras when it implements HasDefaultViewModelProviderFactory, and otherwise
 * CreationExtras.Empty. A null producer, or one that returns null, goes straight on to the owner.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class YLShopListFragmentViewModelsDefault4(private val producer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return producer?.invoke() ?:
        owner.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else null
        } ?: CreationExtras.Empty
    }
}
