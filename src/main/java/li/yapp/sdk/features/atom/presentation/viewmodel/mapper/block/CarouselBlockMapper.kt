/*
 * Builds a carousel view blueprint whose static styling comes straight from the block's
 * appearance, while its children are computed reactively from the block's async data. Each Result
 * from the data source accessor becomes a Content value. An empty list or a failure gives either
 * no children or one message item, depending on emptyStateEnabled. A list containing an
 * UnknownItem gives one fallback child. Otherwise each item is mapped by the mapper registered for
 * its exact class, and items without one are dropped. The resulting flow is turned into a state
 * flow shared in the application scope.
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
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper

/**
 * mappers is keyed by concrete Item class, and Provider.get() is called for every item on every
 * emission. The application scope hosts the stateIn sharing, so the state flow is not bound to a
 * screen's scope. SharingStarted.WhileSubscribed() stops the upstream data flow once no collector
 * remains and restarts it on the next one.
 */
internal class CarouselBlockMapper(
    private val mappers: Map<Class<out Item>, @JvmSuppressWildcards Provider<ItemViewBlueprintMapper>>,
    private val resources: Resources,
    @ApplicationCoroutineScope private val applicationCoroutineScope: CoroutineScope
) : ViewBlueprintMapper {

    /**
     * Returns at once without reading any data: only the flow pipeline is assembled here, and it
     * runs when blueprintState is collected.
     */
    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor,
    ): ViewBlueprint {
        if (atomObject !is CarouselBlock) throw InvalidParameterException("CarouselBlockMapper only supports CarouselBlock.")
        // blueprintState follows the block's data while it is observed; it holds null until the
        // first Result arrives. The
        // outer itemWidthRatio always comes from appearance, even when Content falls back to 1.0f.
        return CarouselBlockViewBlueprint(
            id = atomObject.id,
            blueprintState = dataSourceAccessor.buildDataFlow(atomObject)
                .map { result ->
                    result.map { it.get() }.fold(
                        onSuccess = { items ->
                            when {
                                // データが空
                                items.isEmpty() -> {
                                    // An empty list yields Content with default spacing. With
                                    // emptyStateEnabled false the carousel has no children;
                                    // otherwise it shows one message item saying there is no data.
                                    CarouselBlockViewBlueprint.Content(
                                        children = if (!atomObject.emptyStateEnabled) {
                                            emptyList()
                                        } else {
                                            listOf(
                                                EmptyItemViewBlueprint(
                                                    message = resources.getString(
                                                        R.string.atom_message_data_none,
                                                    ),
                                                ),
                                            )
                                        },
                                        // デフォルト値
                                        padding = RectDp.EMPTY,
                                        itemWidthRatio = 1.0f
                                    )
                                }
                                // UnknownItemを含んでいる。つまり解釈できないアイテムを含んでいた
                                items.any { it is UnknownItem } -> {
                                    // One UnknownItem anywhere collapses the carousel to a single
                                    // child, built from the first UnknownItem by the UnknownItem
                                    // mapper.
                                    val unknownItem = items.first { it is UnknownItem }
                                    // If no mapper is registered for UnknownItem, or that mapper
                                    // returns null, itemViewBlueprint is null and listOfNotNull
                                    // leaves the carousel with no children. Position 0 is passed
                                    // because the fallback is the only child.
                                    val itemViewBlueprint =
                                        (mappers[UnknownItem::class.java]
                                            ?.get())
                                            ?.mapToBlueprint(
                                                atomObject = atomObject,
                                                singleItemPosition = 0,
                                                item = unknownItem,
                                            )
                                    // As in the empty case, padding and item width ratio drop to
                                    // their defaults. For example, [A, Unknown, B] renders as one
                                    // full-width child with no padding.
                                    CarouselBlockViewBlueprint.Content(
                                        children = listOfNotNull(
                                            itemViewBlueprint,
                                        ),
                                        padding = RectDp.EMPTY,
                                        itemWidthRatio = 1.0f
                                    )
                                }

                                // データがあり、特に問題ない
                                else -> {
                                    // The lookup uses item.javaClass exactly, so a subclass of a
                                    // registered class finds no mapper. Unmapped items and null
                                    // results are dropped, but index still counts them. For [A, X,
                                    // B] with X unmapped, B is mapped with position 2 while the
                                    // list holds two children.
                                    val blueprints = mutableListOf<ViewBlueprint>()
                                    items.forEachIndexed { index, item ->
                                        (mappers[item.javaClass]
                                            ?.get())
                                            ?.mapToBlueprint(
                                                atomObject = atomObject,
                                                singleItemPosition = index,
                                                item = item,
                                            )?.let { blueprints.add(it) }
                                    }
                                    // Only this branch applies the block's own padding and item
                                    // width ratio to Content.
                                    CarouselBlockViewBlueprint.Content(
                                        children = blueprints,
                                        padding = atomObject.appearance.padding,
                                        itemWidthRatio = atomObject.appearance.itemWidthRatio
                                    )
                                }
                            }
                        },
                        onFailure = {
                            CarouselBlockViewBlueprint.Content(
                                children = if (!atomObject.emptyStateEnabled) {
                                    // A failure is absorbed here rather than rethrown into the
                                    // flow, and the exception itself is ignored. With the empty
                                    // state disabled, the carousel simply shows no children.
                                    emptyList()
                                } else {
                                    // With the empty state enabled, a single message item reports
                                    // the loading error in place of items, using default padding
                                    // and full width.
                                    listOf(
                                        EmptyItemViewBlueprint(
                                            message = resources.getString(
                                                R.string.atom_message_data_loading_error,
                                            ),
                                        ),
                                    )
                                },
                                padding = RectDp.EMPTY,
                                itemWidthRatio = 1.0f
                            )
                        },
                    )
                }
                .stateIn(
                    scope = applicationCoroutineScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = null,
                ),
            itemGapRatio = atomObject.appearance.itemGapRatio,
            margin = atomObject.appearance.margin,
            elevation = atomObject.appearance.elevation,
            background = atomObject.appearance.background,
            border = atomObject.appearance.border,
            cornerRadius = atomObject.appearance.cornerRadius,
            loopEnabled = atomObject.appearance.loopEnabled,
            indicator = atomObject.appearance.indicator,
            paginationControl = atomObject.appearance.paginationControl,
            animationSettings = atomObject.appearance.animationSettings,
            itemWidthRatio = atomObject.appearance.itemWidthRatio,
        )
    }
}
