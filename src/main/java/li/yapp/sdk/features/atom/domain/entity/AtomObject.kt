package li.yapp.sdk.features.atom.domain.entity

/**
 * A node of an atom page: the page itself, its spaces, groups and blocks. The view model picks the
 * blueprint mapper for a node by its class.
 */
interface AtomObject
