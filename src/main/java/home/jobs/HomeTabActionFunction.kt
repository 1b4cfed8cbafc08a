package home.jobs

import android.net.Uri
import dagger.hilt.android.lifecycle.withCreationCallback
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel

    /**
     * Zero-argument action chosen by index. Index 0 clears the error view and reloads, 1
     * dispatches a back press, and any other value builds Hilt creation extras for HomeViewModel
     * from the fragment's tab bar link.
     */
    class HomeTabActionFunction(
        private val fragment: li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment,
        private val index: Int
    ) : () -> Any? {
        override fun invoke(): Any? {
            return when (index) {
                0 -> {
                    fragment.hideErrorView()
                    fragment.reloadData()
                    Unit
                }

                1 -> {
                    // Safe calls make this a no-op when the fragment has no activity.
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                    Unit
                }

                else -> {
                    val link = fragment.tabbarLink
                    val uri: Uri = Uri.parse(link.href)
                    // Missing parts fall back to empty strings. For example, a link whose path
                    // ends in "page" with query id=5 and sku=9 yields "page", "5" and "9".
                    val sourcePath = uri.lastPathSegment ?: ""
                    val bid = uri.getQueryParameter("id") ?: ""
                    val sku = uri.getQueryParameter("sku") ?: ""

                    val creationExtras = fragment.defaultViewModelCreationExtras

                    // Returns the extras rather than Unit; Hilt invokes the callback with the
                    // Factory so the view model is created with these three values.
                    creationExtras.withCreationCallback<HomeViewModel.Factory> { it.create(sourcePath, bid, sku) }
                }
            }
        }}
