package li.yapp.sdk.core.presentation.view.interfaces

/**
 * A fragment that holds its own stack of child fragments (a tab's root).
 */
interface FragmentContainerFragment {
    /**
     * Pops the first entry of the child back stack. Returns false when there was none to pop, so
     * the caller can fall back to the activity's back stack.
     */
    fun popFirstBackStack(): Boolean
}
