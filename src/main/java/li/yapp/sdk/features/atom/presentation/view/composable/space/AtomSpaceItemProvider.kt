/*
 * Plain data that pairs a ViewBlueprint with the containers that clip it, each container with its
 * own inner corner radius. An item has no clipping containers by default.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

internal class AtomSpaceItemProvider {
    data class Item(
        val blueprint: ViewBlueprint,
        val clipContainers: List<Container> = emptyList()
    ) {
        data class Container(
            val blueprint: ViewBlueprint,
            val innerCornerRadius: InnerCornerRadius,
        )
    }
}
