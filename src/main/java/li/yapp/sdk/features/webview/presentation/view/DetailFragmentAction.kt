/*
 * Maps an integer action code to one YLCustomDetailFragment operation and returns its result as
 * Any. Codes 0 and 1 build objects for the fragment: view model creation extras and a back-press
 * callback. Codes 2 to 4 and any other code run a navigation or reload step and return Unit.
 */
package li.yapp.sdk.features.webview.presentation.view

import dagger.hilt.android.lifecycle.withCreationCallback
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.observableBackPressedDispatcher
import li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel

/**
 * actionの値に応じてYLCustomDetailFragmentの処理を実行するクラス
 */
class DetailFragmentAction(private val fragment: YLCustomDetailFragment, private val action: Int) :
    () -> Any {
    override operator fun invoke(): Any {
        when (action) {
            0 -> return fragment.defaultViewModelCreationExtras
                .withCreationCallback<CustomDetailViewModel.Factory> { factory ->
                    factory.create(fragment.tabbarLink.href)
                }
            // The callback is created disabled and forwards to the fragment's handleOnBackPressed.
            1 -> return fragment.requireActivity().observableBackPressedDispatcher
                .createCallback(false, fragment::handleOnBackPressed)
            // Codes 2 and 3 and any unlisted code all go back in the web view.
            2, 3 -> {
                fragment.goBackWebView()
                return Unit
            }
            4 -> {
                fragment.hideErrorView()
                fragment.reload()
                return Unit
            }
            else -> {
                fragment.goBackWebView()
                return Unit
            }
        }
    }
}
