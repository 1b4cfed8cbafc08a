/*
 * Calls the wrapped provider and casts the result to ViewModelStoreOwner, which throws if the
 * result is any other type.
 */
package li.yapp.sdk.features.form2.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(private val provider: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider() as ViewModelStoreOwner
    }
}
