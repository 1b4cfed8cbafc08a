/*
 * Returns the view model store of the lazily resolved owner, resolving the owner on the first
 * call.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class YLMoreFragmentViewModelStore(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
