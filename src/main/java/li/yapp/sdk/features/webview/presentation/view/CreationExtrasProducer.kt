/*
 * Returns the CreationExtras for view model creation: a non-null result from the explicit producer
 * wins, and only otherwise is the lazy owner resolved and its default extras used.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val ownerValue = owner.value
        // Falls back to the owner's default extras, then to empty extras
        return (ownerValue as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
