package li.yapp.sdk.features.atom.domain.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.appearance.block.GridBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item

/**
 * Items laid out in a grid. With [emptyStateEnabled], an empty or failed load shows a message instead of nothing.
 */
data class GridBlock(
    override val id: String,
    val appearance: GridBlockAppearance,
    val emptyStateEnabled: Boolean,
    override val createDataFlow: (Flow<Set<String>>) -> Flow<Result<Cacheable<List<Item>>>>,
) : AsyncDataBlock<Cacheable<List<Item>>>
