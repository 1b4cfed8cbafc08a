/*
 * Supplies creation extras for view models: the given provider's result if a provider was passed,
 * otherwise the activity's default extras.
 */
package li.yapp.sdk.core.presentation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class YLMainActivityCreationExtras(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProvider?.invoke() ?: owner.defaultViewModelCreationExtras
}
