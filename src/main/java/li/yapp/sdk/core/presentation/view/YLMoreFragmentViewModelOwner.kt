/*
 * Forwards each call to the given owner provider and returns whatever owner it yields.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

internal class YLMoreFragmentViewModelOwner(
    private val ownerProvider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProvider.invoke()
}
