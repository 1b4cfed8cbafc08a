package app.photo.flow

import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment

/**
 * キャッシュエラーを収集するコレクタークラス
 * — 責務: ViewModelのキャッシュエラーフローを購読し、SwitchFlowCollectorに渡す
 * Collects cache errors from the view model and passes them to the handler
 */
class CacheErrorCollector(
    private val fragment: YLPhotoFragment
) {
    /**
     * showCacheError フローを収集してエラーハンドラーに委譲する
     * Delegates to the cache-error handler
     */
    suspend fun run() {
        // Suspends until cancelled. A new handler is built each time collection restarts.
        fragment.viewModel.showCacheError.collect(
            SwitchFlowCollector(2, fragment)
        )
    }
}
