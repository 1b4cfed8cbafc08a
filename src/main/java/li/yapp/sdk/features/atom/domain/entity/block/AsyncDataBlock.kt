package li.yapp.sdk.features.atom.domain.entity.block

import kotlinx.coroutines.flow.Flow

/**
 * A block whose content is loaded from its data source after the page is shown.
 */
interface AsyncDataBlock<T> : Block {
    /**
     * Builds the block's data flow from the flow of runtime parameters ("key=value" query items,
     * such as the current location): each set the view model emits makes one request and one
     * result, a failed load included.
     */
    val createDataFlow: (Flow<Set<String>>) -> Flow<Result<T>>
}
