package li.yapp.sdk.core.presentation.extension

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Adds back callbacks to an activity's dispatcher and tells, as a state, whether any of them is
 * enabled (the navigation bar shows its back button then).
 */
class ObservableBackPressedDispatcher(
    private val dispatcher: OnBackPressedDispatcher,
) {
    private val callbacks = mutableListOf<Callback>()

    private val hasEnabledCallbacksState = MutableStateFlow(false)

    /** True while at least one callback made here is enabled. */
    val hasEnabledCallbacks: StateFlow<Boolean> = hasEnabledCallbacksState.asStateFlow()

    /**
     * Adds a callback that calls [onBackPressed] on back while it is enabled. Callbacks added later
     * are asked first, as with the dispatcher itself.
     */
    fun createCallback(enabled: Boolean, onBackPressed: () -> Unit): Callback {
        val callback = Callback(enabled, onBackPressed)
        callbacks.add(callback)
        dispatcher.addCallback(callback.backPressedCallback)
        update()
        return callback
    }

    private fun update() {
        hasEnabledCallbacksState.value = callbacks.any { it.isEnabled }
    }

    inner class Callback internal constructor(enabled: Boolean, onBackPressed: () -> Unit) {
        internal val backPressedCallback = object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }

        /** Whether this callback takes back presses; a change updates [hasEnabledCallbacks]. */
        var isEnabled: Boolean
            get() = backPressedCallback.isEnabled
            set(value) {
                backPressedCallback.isEnabled = value
                update()
            }

        /** Removes this callback from the dispatcher. */
        fun remove() {
            backPressedCallback.remove()
            callbacks.remove(this)
            update()
        }
    }
}
