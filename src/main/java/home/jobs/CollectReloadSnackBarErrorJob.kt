package home.jobs

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment

    suspend fun collectReloadSnackBarErrorJob(fragment: YLHomeFragment) {
        // Each reload error shows the load error snackbar, whose action reloads.
        fragment.viewModel.reloadSnackBarError.collect { errorType ->
            if (errorType != null) fragment.showReloadDataErrorSnackbar(errorType)
        }
    }
