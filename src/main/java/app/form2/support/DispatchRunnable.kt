/*
 * A Runnable that, for kind 0, smooth-scrolls a page fragment's RecyclerView. It uses a
 * FragmentSmoothScroller whose target position is index and whose callback is payload.
 */
package app.form2.support

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment
import li.yapp.sdk.features.form2.presentation.view.FragmentSmoothScroller

class DispatchRunnable(
    val target: Any,
    val index: Int,
    val payload: Any,
    val kind: Int
) : Runnable {
    /**
     * Fixes kind 0. itemCount becomes index and so the scroll target, while position becomes the
     * payload callback.
     */
    constructor(fragment: Form2InputPageFragment, position: () -> Any?, itemCount: Int)
        : this(fragment, itemCount, position, 0)

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as Form2InputPageFragment
                // Nothing happens if the RecyclerView or its layout manager is null.
                fragment.recyclerView?.layoutManager?.startSmoothScroll(
                    FragmentSmoothScroller(
                        fragment,
                        payload as () -> Unit,
                        fragment.requireContext()
                    ).apply { targetPosition = index }
                )
            }
        }
    }

}
