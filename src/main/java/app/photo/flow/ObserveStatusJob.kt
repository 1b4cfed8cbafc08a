package app.photo.flow

import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment

/**
 * ViewModelのステータスを収集してUIを更新する処理を担う内部クラス
 * — 責務: status フローを購読し、各状態の処理をPhotoStatusCollectorに委譲する
 * Observes ViewModel status and updates UI accordingly
 */
internal class ObserveStatusJob(
    private val fragment: YLPhotoFragment
) {
    /**
     * ViewModelのstatusフローを収集してUI更新処理を委譲する
     * Delegates to the status collector which processes Loading/Success/Error states
     */
    suspend fun run() {
        // Suspends until the flow completes or the coroutine is cancelled. Each run uses a new
        // collector.
        fragment.viewModel.status.collect(PhotoStatusCollector(fragment))
    }
}
