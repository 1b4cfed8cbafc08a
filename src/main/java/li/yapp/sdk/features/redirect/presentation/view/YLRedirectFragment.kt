/*
 * Shows an empty full-size container while the view model resolves the tab link into a redirect
 * location, then replaces itself with the screen that location routes to. onCreate registers the
 * fragment as the view model's callback and starts loading, and onDestroy clears it. On success,
 * redirect builds extra arguments and emitRedirect merges them over the router's arguments before
 * swapping fragments in the parent fragment manager. On failure, an error view offers a reload or
 * opening the link in the browser.
 */
package li.yapp.sdk.features.redirect.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.redirect.presentation.viewmodel.YLRedirectViewModel

@AndroidEntryPoint
@Instrumented
internal class YLRedirectFragment :
    Hilt_YLRedirectFragment(),
    YLRedirectViewModel.Callback {

    companion object {
        private val TAG = "YLRedirectFragment"
        internal const val BUNDLE_KEY_IS_FROM_REDIRECT: String = "BUNDLE_KEY_IS_FROM_REDIRECT"
        const val BUNDLE_KEY_USER_VISIBLE_HINT: String = "BUNDLE_KEY_USER_VISIBLE_HINT"
    }

    private val viewModel by viewModels<YLRedirectViewModel>()
    /**
     * Read from the arguments on first use, then cached; redirect forwards it to the replacement
     * under BUNDLE_IS_IN_SCROLL_MENU.
     */
    private val isInScrollMenu: Boolean by lazy { arguments.isInScrollMenu() }

    override fun observeNavigationTitle(): Flow<String> = flowOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is set before loading starts because the view model's main-thread scope can
        // deliver a result before this method returns.
        viewModel.callback = this
        reloadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Nothing is inflated: this plain container only holds the place until a redirect replaces
        // the fragment or an error is shown.
        return FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this fragment, so clearing the callback makes later results
        // drop instead of reaching a destroyed fragment.
        viewModel.callback = null
    }

    override fun redirect(location: String) {
        val arguments = Bundle()
        arguments.putBoolean(BUNDLE_KEY_IS_FROM_REDIRECT, true)
        // The current visibility hint is passed on so the replacement starts in the same visible
        // state.
        arguments.putBoolean(BUNDLE_KEY_USER_VISIBLE_HINT, userVisibleHint)
        arguments.putBoolean("BUNDLE_IS_IN_SCROLL_MENU", isInScrollMenu)
        // The emit waits until this fragment is started, so no commit runs after state save;
        // lifecycleScope cancels a pending emit once this fragment is destroyed.
        lifecycleScope.launchWhenStarted {
            emitRedirect(location, arguments)
        }
    }

    /**
     * Replaces this tab with the screen of [location], its router arguments joined by
     * [arguments]. A location no screen opens shows the unknown error, whose fallback opens the
     * tab's link in the browser.
     */
    private fun emitRedirect(location: String, arguments: Bundle) {
        // takeIf also rejects a route whose fragment class is null, so both cases return after
        // showing the error and nothing is committed.
        val (fragmentClass, routerArguments) =
            YLRouter.getFragmentClassWithArgument(requireContext(), location)
                ?.takeIf { it.first != null }
                ?: return showReloadDataError(ErrorType.UnknownError)
        val fragmentManager = parentFragmentManager
        val fragment = fragmentManager.fragmentFactory.instantiate(
            requireContext().classLoader,
            fragmentClass!!.name,
        )
        // The redirect arguments are added last, so they win on any key clash. For example, if the
        // router bundle sets BUNDLE_IS_IN_SCROLL_MENU to false and this fragment holds true, the
        // result is true.
        fragment.arguments = (routerArguments ?: Bundle()).apply { putAll(arguments) }
        // Replacing with this fragment's own container id and tag puts the new screen in the same
        // slot and makes a lookup by that tag find it.
        fragmentManager.beginTransaction()
            .replace(id, fragment, tag)
            .commit()
    }

    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData(tabbarLink.href)
    }

    override fun showReloadDataError(errorType: ErrorType) {
        LogInstrumentation.d(TAG, "[showReloadDataError]")
        // Reload restarts the same request, and the fallback opens the tab link in the browser.
        showErrorView(
            errorType = errorType,
            errorActionType = ErrorActionType.fromErrorType(
                errorType = errorType,
                reload = { reloadData() },
                back = { openWebBrowserWithCheckName(tabbarLink.href) }
            )
        )
    }
}
