package li.yapp.sdk.features.atom.presentation.entity.block

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * A part of a group: a heading, a button, a list of items...
 */
interface BlockViewBlueprint : ViewBlueprint
