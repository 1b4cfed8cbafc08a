package li.yapp.sdk.features.atom.presentation.entity

/**
 * What the screen draws for one node of an atom page: a page, a space, a group, a block or an
 * item, with everything its composable needs. The view builders are looked up by the
 * blueprint's class.
 */
interface ViewBlueprint
