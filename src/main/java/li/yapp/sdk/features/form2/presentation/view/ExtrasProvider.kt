/*
 * Supplies ViewModel creation extras by trying three sources in order. It first uses the given
 * producer's result when the producer exists and returns non-null. Next it uses the owner's
 * default extras when the owner provides them, and otherwise it returns empty extras; the lazy
 * owner is only resolved on these fallbacks.
 */
package li.yapp.sdk.features.form2.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras? = null
        if (extrasProducer != null) {
            extras = extrasProducer.invoke()
            if (extras != null) return extras
        }
        return (owner.value as? HasDefaultViewModelProviderFactory)?.let { it.defaultViewModelCreationExtras }
            ?: CreationExtras.Empty
    }
}
