/*
 * Stays enabled for the activity's lifetime; a back press first steps back inside the screen, and
 * finishes the activity only when nothing is left.
 */
package li.yapp.sdk.core.presentation.view

import androidx.activity.OnBackPressedCallback

class FullScreenFragmentActivityOnCreateCallback(
    private val activity: FullScreenFragmentActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (!activity.popNavigationContent()) {
            activity.finish()
        }
    }
}
