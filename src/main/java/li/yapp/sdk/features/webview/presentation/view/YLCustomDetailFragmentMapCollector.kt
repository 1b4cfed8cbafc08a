package li.yapp.sdk.features.webview.presentation.view

import kotlinx.coroutines.flow.FlowCollector

// Forwards whether each emitted count is positive.
class YLCustomDetailFragmentMapCollector<T>(
    val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Non-numeric values throw ClassCastException; zero and negative counts emit false.
        downstream.emit((value as Number).toInt() > 0)
    }
}
