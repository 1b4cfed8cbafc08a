/*
 * Gives mappers a Flow of Result values that tracks one AsyncDataBlock's data, so failures arrive
 * as values.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.features.atom.domain.entity.block.AsyncDataBlock

interface DataSourceAccessor {

    /**
     * 特定のAsyncDataBlockの状態変化をFlowとして返す
     */
    fun <T> buildDataFlow(block: AsyncDataBlock<out T>): Flow<Result<T>>
}
