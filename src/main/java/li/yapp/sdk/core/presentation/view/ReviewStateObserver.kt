package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.flow.combine

/**
 * 星の数と読み込み状態をまとめて監視し、変化をフラグメントに渡す。
 */
internal suspend fun observeReviewState(fragment: YappliReviewDialogFragment) {
    // Emits only after both flows have a value, then again whenever either one changes.
    // Send is possible once stars are chosen and no send is running.
    combine(
        fragment.viewModel.starCount,
        fragment.viewModel.isLoading,
        ReviewDialogVisibilityPredicate(3, null) as suspend (Int, Boolean) -> Boolean,
    )
        .collect(ReviewDialogUiCollector(fragment, 2))
}
