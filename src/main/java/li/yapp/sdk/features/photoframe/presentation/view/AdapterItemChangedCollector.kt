package li.yapp.sdk.features.photoframe.presentation.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Redraws the frame list rows whose selection changed: each value is (previous index, new index),
 * and a null index (nothing selected before) is skipped.
 */
class AdapterItemChangedCollector(
    private val adapter: YLPhotoFrameFragment.YLPhotoFrameAdapter
) : FlowCollector<Pair<Int?, Int?>> {
    override suspend fun emit(value: Pair<Int?, Int?>) {
        value.first?.let { adapter.notifyItemChanged(it) }
        value.second?.let { adapter.notifyItemChanged(it) }
    }
}
