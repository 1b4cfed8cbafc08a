package li.yapp.sdk.features.atom.domain.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item

/**
 * Items shown one page at a time, paged by swipes, arrows or a timer. With [emptyStateEnabled], an empty or failed load shows a message instead of nothing.
 */
data class CarouselBlock(
    override val id: String,
    val appearance: CarouselBlockAppearance,
    val emptyStateEnabled: Boolean,
    override val createDataFlow: (Flow<Set<String>>) -> Flow<Result<Cacheable<List<Item>>>>,
) : AsyncDataBlock<Cacheable<List<Item>>>
