/*
 * Builds a horizontal scroll block's blueprint. Box settings come from the appearance, and
 * blueprintState is derived from the block's data flow from the DataSourceAccessor, with each
 * result unwrapped from its Cacheable with get(). Unlike the grid, each Content carries its own
 * padding and itemWidthFraction, set per outcome: the block's values for known items, and
 * RectDp.EMPTY with 1.0f for the unknown-item and message cases.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import java.security.InvalidParameterException
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper

/**
 * Item mappers are looked up by each item's exact class. The state is null until the first load
 * answers and follows the block's data while it is observed. Only a row of known items gets
 * the block's padding and item width; a message item takes the whole row.
 */
internal class HorizontalScrollBlockMapper(
    private val mappers: Map<Class<out Item>, @JvmSuppressWildcards Provider<ItemViewBlueprintMapper>>,
    private val resources: Resources,
    @ApplicationCoroutineScope private val applicationCoroutineScope: CoroutineScope
) : ViewBlueprintMapper {

    /**
     * Worked example: with itemWidthRatio 0.8 and items [A, B], both mapped, the content has two
     * items, the block's padding and itemWidthFraction 0.8. Items [A, UnknownItem, UnknownItem]
     * give one item, the first UnknownItem mapped with index 0, with empty padding and fraction
     * 1.0. An item whose class has no mapper is dropped, but the others keep their original index.
     */
    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor,
    ): ViewBlueprint {
        // The mapper is chosen by the node's class, so any other node here means it was registered
        // under the wrong class.
        if (atomObject !is HorizontalScrollBlock) throw InvalidParameterException("HorizontalScrollBlockMapper only supports HorizontalScrollBlock.")
        // The block's padding is not given to the blueprint here but inside each Content. This
        // lets a message or unknown-item row drop the padding while the margin, background and
        // border stay on the block.
        return HorizontalScrollBlockViewBlueprint(
            id = atomObject.id,
            background = atomObject.appearance.background,
            border = atomObject.appearance.border,
            margin = atomObject.appearance.margin,
            cornerRadius = atomObject.appearance.cornerRadius,
            elevation = atomObject.appearance.elevation,
            dividerWidth = atomObject.appearance.dividerWidth,
            blueprintState = dataSourceAccessor.buildDataFlow(atomObject)
                .map { result ->
                    result.map { it.get() }.fold(
                        onSuccess = { items ->
                            when {
                                // データが空
                                items.isEmpty() -> messageContent(atomObject, R.string.atom_message_data_none)
                                // 解釈できないアイテムを含む場合は、そのことを伝えるアイテムだけにする
                                items.any { it is UnknownItem } -> HorizontalScrollBlockViewBlueprint.Content(
                                    items = listOfNotNull(
                                        mappers[UnknownItem::class.java]?.get()
                                            ?.mapToBlueprint(atomObject, 0, items.first { it is UnknownItem })
                                            ?.let { HorizontalScrollBlockViewBlueprint.Item(it) }
                                    ),
                                    padding = RectDp.EMPTY,
                                    itemWidthFraction = 1.0f,
                                )
                                else -> HorizontalScrollBlockViewBlueprint.Content(
                                    items = items.mapIndexedNotNull { index, item ->
                                        mappers[item.javaClass]?.get()
                                            ?.mapToBlueprint(atomObject, index, item)
                                            ?.let { HorizontalScrollBlockViewBlueprint.Item(it) }
                                    },
                                    padding = atomObject.appearance.padding,
                                    itemWidthFraction = atomObject.appearance.itemWidthRatio,
                                )
                            }
                        },
                        onFailure = {
                            messageContent(atomObject, R.string.atom_message_data_loading_error)
                        },
                    )
                }
                .stateIn(
                    scope = applicationCoroutineScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = null,
                ),
        )
    }

    /** Without emptyStateEnabled an empty or failed load shows nothing, else one message item. */
    private fun messageContent(block: HorizontalScrollBlock, messageId: Int) =
        HorizontalScrollBlockViewBlueprint.Content(
            items = if (!block.emptyStateEnabled) {
                // This is an empty but non-null Content: the load has answered with nothing to
                // show, which differs from the initial null, where it has not answered.
                emptyList()
            } else {
                // The empty-data and failure cases differ only in messageId; the text is read from
                // resources on each emission.
                listOf(HorizontalScrollBlockViewBlueprint.Item(EmptyItemViewBlueprint(message = resources.getString(messageId))))
            },
            padding = RectDp.EMPTY,
            itemWidthFraction = 1.0f,
        )
}
