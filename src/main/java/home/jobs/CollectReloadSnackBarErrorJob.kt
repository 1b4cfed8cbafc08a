/*
 * Sends each reload snackbar error from the fragment's view model to a SwitchFlowCollector built
 * with the number 26 and the fragment.
 */
package home.jobs

import app.photo.flow.SwitchFlowCollector
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment

    suspend fun collectReloadSnackBarErrorJob(fragment: YLHomeFragment) {
        fragment.viewModel.reloadSnackBarError.collect(
            SwitchFlowCollector(
                26,
                fragment
            )
        )
    }
