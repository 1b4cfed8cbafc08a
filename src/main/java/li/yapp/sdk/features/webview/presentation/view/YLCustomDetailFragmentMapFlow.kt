package li.yapp.sdk.features.webview.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the upstream counts to booleans that are true while a count is positive.
class YLCustomDetailFragmentMapFlow(
    val upstream: Flow<*>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collect starts a new upstream collection, with each value converted as it arrives.
        upstream.collect(YLCustomDetailFragmentMapCollector<Any?>(collector))
    }
}
