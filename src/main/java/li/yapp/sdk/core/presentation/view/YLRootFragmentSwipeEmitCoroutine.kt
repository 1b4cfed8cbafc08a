/*
 * Pushes each swipe-enabled value into the root fragment's _swipeEnabled flow, suspending while
 * that emit waits.
 */
package li.yapp.sdk.core.presentation.view

class YLRootFragmentSwipeEmitCoroutine(
    private val fragment: YLRootFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(swipeEnabled: Boolean) = fragment._swipeEnabled.emit(swipeEnabled)
}
