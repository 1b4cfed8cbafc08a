/*
 * Supplies creation extras from the given provider when one is passed, and then the lazy owner is
 * never read. Otherwise it uses the owner's default extras if the owner offers them, or else empty
 * extras.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class YLMoreFragmentCreationExtras(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProvider?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
