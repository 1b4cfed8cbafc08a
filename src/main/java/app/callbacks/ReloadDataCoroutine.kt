/*
 * Loads the stamp card list for the fragment's tab link through a cacheable wrapper, then updates
 * the title and views. When the data came from cache with a recorded exception, the data is still
 * shown and a snackbar is added. The snackbar retries through ViewClickListener kind 16. Any other
 * failure is logged and replaced by an error view whose actions are StampcardErrorAction kind 0
 * and kind 1.
 */
package app.callbacks

import kotlin.coroutines.cancellation.CancellationException
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.stampcard.data.api.YLStampcardListJSON
import li.yapp.sdk.features.stampcard.presentation.view.YLScrollStampcardFragment
import logging.ErrorLogger
import yapp.clicks.ViewClickListener

/**
 * Loads the stamp card list of [scrollFragment] and shows it; on failure an error view with retry and back actions.
 */
suspend fun reloadDataCoroutine(scrollFragment: YLScrollStampcardFragment) {
    try {
        val cacheable = scrollFragment.apiService.getStampCardList(
            scrollFragment.tabbarLink.href
        ).cacheableData()
        val json: YLStampcardListJSON = cacheable.get()
        scrollFragment.updateNavigationTitle(json.feed.title)
        scrollFragment.updateViews(json)
        // Fresh data shows nothing extra; only cached data with an exception triggers the
        // snackbar.
        if (cacheable.isCache) {
            val throwable = cacheable.exception
            if (throwable != null) {
                val errorType = ErrorType.fromNetWorkError(throwable)
                val activity = scrollFragment.activity
                if (activity != null) {
                    // requireView throws if the view is gone, and the catch below then turns that
                    // into the error view.
                    val view = scrollFragment.requireView()
                    val makeLoadDataErrorSnackbar = activity.makeLoadDataErrorSnackbar(view, errorType, ViewClickListener(16, scrollFragment))
                    if (makeLoadDataErrorSnackbar != null) {
                        makeLoadDataErrorSnackbar.show()
                    }
                }
            }
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so that a cancelled load never shows an error view.
        if (e is CancellationException) throw e
        ErrorLogger.log("[reloadData] e.getMessage()=", e.message, YLScrollStampcardFragment.TAG, e)
        val errorType: ErrorType = ErrorType.fromNetWorkError(e)
        scrollFragment.showErrorView(
            errorType,
            ErrorActionType.fromErrorType(
                errorType,
                StampcardErrorAction(scrollFragment, 0),
                StampcardErrorAction(scrollFragment, 1)
            )
        )
    }
}
