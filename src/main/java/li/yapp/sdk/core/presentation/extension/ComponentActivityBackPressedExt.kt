package li.yapp.sdk.core.presentation.extension

import androidx.activity.ComponentActivity
import app.billing.OnDestroyObserver

private val observableDispatchers = HashMap<ComponentActivity, ObservableBackPressedDispatcher>()

/**
 * The activity's [ObservableBackPressedDispatcher], made on first use around its
 * OnBackPressedDispatcher; every call for one activity returns the same one until the activity is
 * destroyed. Call it on the main thread.
 */
val ComponentActivity.observableBackPressedDispatcher: ObservableBackPressedDispatcher
    get() = observableDispatchers.getOrPut(this) {
        val activity = this
        lifecycle.addObserver(OnDestroyObserver { observableDispatchers.remove(activity) })
        ObservableBackPressedDispatcher(onBackPressedDispatcher)
    }
