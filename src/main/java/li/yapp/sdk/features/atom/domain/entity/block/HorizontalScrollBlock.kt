package li.yapp.sdk.features.atom.domain.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HorizontalScrollBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item

/**
 * Items in a horizontally scrolling row. With [emptyStateEnabled], an empty or failed load shows a message instead of nothing.
 */
data class HorizontalScrollBlock(
    override val id: String,
    val appearance: HorizontalScrollBlockAppearance,
    val emptyStateEnabled: Boolean,
    override val createDataFlow: (Flow<Set<String>>) -> Flow<Result<Cacheable<List<Item>>>>,
) : AsyncDataBlock<Cacheable<List<Item>>>
