/*
 * Holds whether a tab's web view can go back or forward. Callers push the current values in, and
 * collectors read the latest value. Both flags start false.
 */
package li.yapp.sdk.features.webview.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TabWebViewViewModel : ViewModel(){

    private val _canGoBack: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val canGoBack: StateFlow<Boolean> = _canGoBack

    private val _canGoForward: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val canGoForward: StateFlow<Boolean> = _canGoForward

    fun updateCanGoBack(currentGoBackState: Boolean) {
        // StateFlow skips a value equal to the current one, so pushing the same state again does
        // not notify collectors.
        _canGoBack.value = currentGoBackState
    }
    fun updateCanGoForward(currentGoForwardState: Boolean) {
        _canGoForward.value = currentGoForwardState
    }

}
