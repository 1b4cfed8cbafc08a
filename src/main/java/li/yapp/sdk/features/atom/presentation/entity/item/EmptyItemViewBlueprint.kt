package li.yapp.sdk.features.atom.presentation.entity.item

/**
 * Stands in for a block's items when there are none to show: [message] says why (no data, a
 * failed load, an unknown item).
 */
data class EmptyItemViewBlueprint(
    val message: String,
) : ItemViewBlueprint
