package app.photo.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment

/**
 * キャッシュエラー監視ジョブをSTARTED状態で起動するクラス
 * — 責務: フラグメントがSTARTED状態の間だけCacheErrorCollectorを起動する
 * Launches cache-error observation job only when fragment is in STARTED state
 */
internal class CacheErrorStarter(
    private val fragment: YLPhotoFragment
) {
    /**
     * フラグメントがSTARTED状態の間だけキャッシュエラー収集を実行する
     * Runs cache-error collection only while the fragment is in STARTED state
     */
    suspend fun run() {
        // Collection is cancelled on each STOP and restarted on each START. This call suspends
        // until the fragment's lifecycle is DESTROYED.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CacheErrorCollector(fragment).run()
        }
    }
}
