package li.yapp.sdk.features.atom.presentation.entity.item

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * One entry of a block's data, drawn by its item layout.
 */
interface ItemViewBlueprint : ViewBlueprint
