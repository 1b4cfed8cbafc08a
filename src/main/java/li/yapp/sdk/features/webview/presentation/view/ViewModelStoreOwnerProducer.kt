/*
 * Adapts a plain owner lambda to this callable type, returning whatever the lambda yields on each
 * call.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
