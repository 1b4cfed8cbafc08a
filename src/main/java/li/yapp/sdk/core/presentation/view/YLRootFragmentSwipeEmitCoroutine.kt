package li.yapp.sdk.core.presentation.view

class YLRootFragmentSwipeEmitCoroutine(
    private val fragment: YLRootFragment,
) {
    /**
     * Callers must launch this from a coroutine, because emit can suspend.
     */
    suspend operator fun invoke(swipeEnabled: Boolean) = fragment._swipeEnabled.emit(swipeEnabled)
}
