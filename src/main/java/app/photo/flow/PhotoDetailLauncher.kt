package app.photo.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment

/**
 * 写真詳細フラグメントの収集ジョブをSTARTED状態で起動するクラス
 * Launches the photo detail fragment's collection job while it is in STARTED state
 */
internal class PhotoDetailLauncher(
    private val fragment: YLPhotoDetailFragment
) {
    /**
     * フラグメントがSTARTED状態の間だけ収集ジョブを実行する
     * Runs the collection job only while the fragment is in STARTED state
     */
    suspend fun run() {
        // The block is cancelled on each STOP and run again on each START, and this call suspends
        // until the fragment's lifecycle is DESTROYED.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PhotoDetailCacheErrorCollectJob(fragment).collect()
        }
    }
}
