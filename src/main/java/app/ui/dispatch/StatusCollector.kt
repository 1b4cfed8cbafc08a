/*
 * Renders each book view model status on the fragment. Loading shows the loading screen. Success
 * and Error both hide it first, then either show the book data or show an error view. Initial
 * changes nothing.
 */
package app.ui.dispatch

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel.Status

class StatusCollector(private val fragment: YLBookFragment) : FlowCollector<YLBookViewModel.Status> {
    override suspend fun emit(value: YLBookViewModel.Status) {
        when (value) {
            is Status.Initial -> Unit
            is Status.Loading -> {
                fragment.binding?.loadingScreen?.visibility = View.VISIBLE
            }
            is Status.Success -> {
                fragment.binding?.loadingScreen?.visibility = View.GONE
                fragment.showBookData(value.data)
            }
            is Status.Error -> {
                fragment.binding?.loadingScreen?.visibility = View.GONE
                val errorType = value.errorType
                // The first handler (id 0) hides the error view and reloads; the second (id 1)
                // navigates back.
                val actionType = ErrorActionType.fromErrorType(value.errorType, ErrorActionHandler(fragment, 0), ErrorActionHandler(fragment, 1))
                fragment.showErrorView(errorType, actionType)
            }
        }
    }
}
