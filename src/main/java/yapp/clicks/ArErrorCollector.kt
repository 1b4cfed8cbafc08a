/*
 * Routes every error the view model's error flow emits into a FragmentErrorCollector for the
 * fragment; collect suspends while that collection runs.
 */
package yapp.clicks

import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel

/**
 * ViewModel のエラーを Fragment 側のコレクタで収集する。
 */
class ArErrorCollector(
    val fragment: YLARCoreAugmentedImageFragment,
    val viewModel: YLARCoreAugmentedImageViewModel
) {
    suspend fun collect() {
        viewModel.error.collect(FragmentErrorCollector(fragment))
    }
}
