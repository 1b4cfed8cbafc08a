/*
 * Ties item-change collection to the fragment's lifecycle so the adapter gets updates only while
 * started.
 */
package li.yapp.sdk.features.photoframe.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * フラグメントがSTARTED状態の間、viewModelのitemChangedをadapterへ流す
 * @param fragment viewModelを利用するためにフラグメントが必要
 * @param adapter コルーチンから呼ばれるAdapterが必要
 */
class StartedLifecycleCollector(
    private val fragment: YLPhotoFrameFragment,
    private val adapter: YLPhotoFrameFragment.YLPhotoFrameAdapter
) {
    /**
     * repeatOnLifecycle cancels collection below STARTED and starts a new one on return,
     * suspending until the lifecycle is destroyed.
     */
    suspend fun collectWhileStarted() = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.itemChanged.collect(
            AdapterItemChangedCollector(adapter)
        )
    }
}
