/*
 * Builds a grid block's blueprint. The box and grid settings are copied from the block's
 * appearance. The content is a flow derived from the block's data, as given by the
 * DataSourceAccessor. Each result is unwrapped from its Cacheable with get() and then sorted into
 * one of four outcomes: no items, a list holding any UnknownItem, a list of known items, or a
 * failure. The two message outcomes share emptyItems, which reads emptyStateEnabled.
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
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper

/**
 * Item mappers are looked up by each item's exact class. The content starts with no items (the
 * main space then leaves the block out) and follows the block's data while it is observed.
 */
internal class GridBlockMapper(
    private val mappers: Map<Class<out Item>, @JvmSuppressWildcards Provider<ItemViewBlueprintMapper>>,
    private val resources: Resources,
    @ApplicationCoroutineScope private val applicationCoroutineScope: CoroutineScope
) : ViewBlueprintMapper {

    /**
     * Worked example: items [A, B] where only B's class has a mapper give one grid item, B mapped
     * with index 1, because mapIndexedNotNull drops A but keeps the original positions. Items [A,
     * UnknownItem, B] give a single item: the first UnknownItem mapped with index 0, while A and B
     * are not shown. If no mapper is registered for UnknownItem, that content has no items.
     */
    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor,
    ): ViewBlueprint {
        // The mapper is chosen by the node's class, so this throw is reached only when it is
        // registered under another class, and the exception goes to the caller.
        if (atomObject !is GridBlock) throw InvalidParameterException("GridBlockMapper only supports GridBlock.")
        // stateIn runs the mapping in the application scope, not the view model's. With
        // WhileSubscribed(), the block's data flow is collected only while the view collects
        // content. It stops as soon as the last collector leaves and starts again on the next
        // collection, while the last value stays readable.
        return GridBlockViewBlueprint(
            id = atomObject.id,
            background = atomObject.appearance.background,
            border = atomObject.appearance.border,
            margin = atomObject.appearance.margin,
            padding = atomObject.appearance.padding,
            cornerRadius = atomObject.appearance.cornerRadius,
            elevation = atomObject.appearance.elevation,
            columnCount = atomObject.appearance.columnCount,
            dividerSize = atomObject.appearance.dividerSize,
            content = dataSourceAccessor.buildDataFlow(atomObject)
                .map { result ->
                    result.map { it.get() }.fold(
                        onSuccess = { items ->
                            when {
                                // データが空
                                items.isEmpty() -> GridBlockViewBlueprint.Content(
                                    items = emptyItems(atomObject, R.string.atom_message_data_none),
                                )
                                // 解釈できないアイテムを含む場合は、そのことを伝えるアイテムだけにする
                                items.any { it is UnknownItem } -> GridBlockViewBlueprint.Content(
                                    items = listOfNotNull(
                                        mappers[UnknownItem::class.java]?.get()
                                            ?.mapToBlueprint(atomObject, 0, items.first { it is UnknownItem })
                                            ?.let { GridBlockViewBlueprint.Item(it) }
                                    ),
                                )
                                else -> GridBlockViewBlueprint.Content(
                                    items = items.mapIndexedNotNull { index, item ->
                                        mappers[item.javaClass]?.get()
                                            ?.mapToBlueprint(atomObject, index, item)
                                            ?.let { GridBlockViewBlueprint.Item(it) }
                                    },
                                )
                            }
                        },
                        onFailure = {
                            GridBlockViewBlueprint.Content(
                                items = emptyItems(atomObject, R.string.atom_message_data_loading_error),
                            )
                        },
                    )
                }
                .stateIn(
                    scope = applicationCoroutineScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = GridBlockViewBlueprint.Content(emptyList()),
                ),
        )
    }

    /** Without emptyStateEnabled an empty or failed load shows nothing, else one message item. */
    private fun emptyItems(block: GridBlock, messageId: Int): List<GridBlockViewBlueprint.Item> =
        if (!block.emptyStateEnabled) {
            // This is the same empty list as the initial value, so a block that failed or got no
            // data looks like one not yet loaded.
            emptyList()
        } else {
            // The text is read from resources on each emission; the empty-data and failure cases
            // differ only in messageId.
            listOf(GridBlockViewBlueprint.Item(EmptyItemViewBlueprint(message = resources.getString(messageId))))
        }
}
