package app.scrollmenu.ui

import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

/**
 * What the scroll menu screen does while resumed: screen tracking of each selected item.
 */
internal class ResumedLifecycleBlock(
    private val fragment: YLScrollMenuFragment,
) {
    suspend operator fun invoke() {
        SelectedIndexJob(fragment).invoke()
    }
}
