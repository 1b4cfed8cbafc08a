/*
 * Runs startedBlock for the fragment each time its lifecycle reaches STARTED, and cancels it when
 * the lifecycle drops below STARTED.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Lifecycle.State.STARTEDの間、処理を繰り返し実行するクラス
 */
class LifecycleStartCollector(private val fragment: TabWebViewFragment) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            startedBlock(fragment)
        }
    }
}
