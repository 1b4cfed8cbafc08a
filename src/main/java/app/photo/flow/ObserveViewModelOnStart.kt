package app.photo.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment

/**
 * 写真フラグメントのViewModel監視を開始するヘルパークラス
 * — 責務: STARTED状態の間ステータスを収集し、その後キャッシュエラー監視を起動する
 */
internal class ObserveViewModelOnStart(
    private val fragment: YLPhotoFragment
) {
    /**
     * フラグメントがSTARTED状態の間だけViewModel監視ジョブを起動する
     * Launches ViewModel observation jobs only while the fragment is in STARTED state
     */
    suspend fun run() {
        // Status collection restarts on every START; the cache-error job runs beside it. Both
        // run in the view lifecycle scope.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ObserveStatusJob(fragment).run()
            }
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            CacheErrorStarter(fragment).run()
        }
    }
}
