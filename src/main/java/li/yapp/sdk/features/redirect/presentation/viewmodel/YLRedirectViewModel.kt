/*
 * Resolves a URL into its redirect location through the repository and reports the outcome through
 * one nullable callback that the fragment sets and clears. Each reloadData call launches its own
 * coroutine in a lazily created main-thread scope. onCleared cancels that scope so no result is
 * delivered afterward.
 */
package li.yapp.sdk.features.redirect.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import li.yapp.sdk.core.extension.onFailureWithoutCancel
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.redirect.data.YLRedirectRepository

@HiltViewModel
@Instrumented
internal class YLRedirectViewModel @Inject constructor(
    private val repository: YLRedirectRepository,
) : ViewModel() {
    companion object {
        private val TAG = "YLRedirectViewModel"
    }

    interface Callback {
        fun redirect(location: String)
        fun showReloadDataError(errorType: ErrorType)
    }

    /**
     * Set by the fragment in onCreate and cleared in onDestroy; while it is null, results are
     * dropped silently.
     */
    var callback: Callback? = null

    // Created lazily and dropped in onCleared, so a later call starts a fresh scope
    private var scope: CoroutineScope? = null
    private fun getScope(): CoroutineScope {
        // SupervisorJob keeps one failed request from cancelling the scope or other requests.
        // Main.immediate means both callbacks run on the main thread.
        return scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops requests still in flight, so neither callback fires once the view model
        // is cleared.
        getScope().cancel()
        scope = null
    }

    fun reloadData(url: String) {
        LogInstrumentation.d(TAG, "[reloadData] url=$url")
        getScope().launch {
            repository.requestRedirectLocation(url)
                .onSuccess { location ->
                    LogInstrumentation.d(TAG, "[reloadData][success])")
                    callback?.redirect(location)
                }
                .onFailureWithoutCancel {
                    LogInstrumentation.e(TAG, "[reloadData][failure]:$it")
                    // The failure is turned into an ErrorType for the fragment's error view, which
                    // can call reloadData again.
                    callback?.showReloadDataError(ErrorType.fromNetWorkError(it))
                }
        }
    }
}
