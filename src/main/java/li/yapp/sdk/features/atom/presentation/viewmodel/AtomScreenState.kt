package li.yapp.sdk.features.atom.presentation.viewmodel

/**
 * What the screen keeps across recreations of its views: the main space's scroll position, so a
 * page shown again opens where it was left.
 */
class AtomScreenState {
    /** The main space's scroll position in pixels from its top. */
    var mainSpaceScrollPosition: Int = 0
}
