/*
 * Runs ViewActionFlowCollector while the fragment is resumed, cancelling it when the fragment
 * drops below that state and restarting it on each return.
 */
package app.form2.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment

suspend fun ViewActionLifecycleCollector(fragment: Form2InputPageFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        ViewActionFlowCollector(fragment)
    }
}
