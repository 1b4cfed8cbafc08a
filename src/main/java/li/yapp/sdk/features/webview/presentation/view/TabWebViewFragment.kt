/*
 * Hosts a web page screen under a Compose bar. onViewCreated puts a YLCustomDetailFragment child
 * in the container and starts LifecycleStartCollector on the view's lifecycle scope. menuHandler
 * writes the page's back and forward state into viewModel, and uiHandler holds the title, progress
 * and app design. Content reads both and recomposes the bar, whose buttons each build a
 * TabWebViewNavigationAction with their own kind. Both handlers are public so code outside the
 * fragment can update them.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.databinding.FragmentTabWebViewBinding
import li.yapp.sdk.features.webview.presentation.viewmodel.TabWebViewViewModel
import li.yapp.sdk.model.gson.YLLink

/**
 * A web page opened as a modal or in a bottom sheet: a bar with close, back, forward and reload
 * above a [YLCustomDetailFragment] showing the page. Closing tells the opener through the request
 * key (result "close" under "tabwebview_bundle_key") and, unless told not to, ends the activity.
 */
@AndroidEntryPoint
class TabWebViewFragment : Hilt_TabWebViewFragment() {

    /**
     * Filled during onAttach by the members injector; reading it before the fragment is first
     * attached throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    /**
     * The owner whose store keeps the view model, worked out on first use without locking; the
     * store, extras and factory producers below all read this one lazy, so they agree on the
     * owner.
     */
    private val viewModelStoreOwner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProducer(ViewModelOwnerProducer(this)))

    internal val viewModel: TabWebViewViewModel by createViewModelLazy(
        TabWebViewViewModel::class,
        storeProducer = ViewModelStoreProducer(viewModelStoreOwner),
        extrasProducer = CreationExtrasProducer(null, viewModelStoreOwner),
        factoryProducer = ViewModelProviderFactoryProducer(this, viewModelStoreOwner),
    )

    /**
     * Holds this fragment and reads viewModel only when called, so building it during construction
     * does not create the view model early.
     */
    val menuHandler = TabWebViewMenuHandler(this)

    /**
     * Holds the Compose state that Content reads for the title, progress bar and design colours.
     */
    val uiHandler = TabWebViewUiHandler()

    /**
     * Set only between onCreateView and onDestroyView, and null otherwise, so the fragment does
     * not keep a destroyed view alive.
     */
    private var binding: FragmentTabWebViewBinding? = null

    /** The screen showing the page, once added. */
    val customDetailFragment: YLCustomDetailFragment?
        get() = childFragmentManager.findFragmentById(R.id.tab_web_view_container) as? YLCustomDetailFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTabWebViewBinding.inflate(inflater, container, false)
        this.binding = binding
        // Keeps the composition through window detaches and disposes it when the view's lifecycle
        // is destroyed, in step with onDestroyView.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            Content()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored page screen is kept; otherwise the page is opened now, so that it is there
        // when the collectors start.
        if (customDetailFragment == null) {
            // A missing argument gives an empty URL, which is still opened as a text/html link.
            val url = arguments?.getString(ARGS_URL).orEmpty()
            // Pull-to-refresh defaults to on when the argument is absent, the same as
            // newInstance's default.
            val swipeRefreshEnabled = arguments?.getBoolean(ARGS_SWIPE_REFRESH_ENABLED, true) ?: true
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.tab_web_view_container,
                    YLCustomDetailFragment.newInstance(YLLink(href = url, type = "text/html"), swipeRefreshEnabled),
                )
                .commitNow()
        }
        // Runs on the view's lifecycle scope, so collection stops when the view is destroyed and
        // starts afresh with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleStartCollector(this@TabWebViewFragment).collect()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The bar: close, the page's title, back and forward (enabled as the page's history allows)
     * and reload, in the app's navigation bar colours, with the load progress below.
     */
    @Composable
    fun Content() {
        // Each delegated read subscribes Content, so a change to any of these values recomposes
        // the bar.
        val settings by uiHandler.applicationDesignSettings
        val canGoBack by viewModel.canGoBack.collectAsState()
        val canGoForward by viewModel.canGoForward.collectAsState()
        val title by uiHandler.title
        val visibleProgressBar by uiHandler.visibleProgressBar
        val progress by uiHandler.progress
        val navigationBar = settings.navigationBar
        // Colour ints from the settings are taken as packed ARGB by Color(Int).
        val iconColor = Color(navigationBar.iconColor)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(navigationBar.backgroundColor)),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each button passes TabWebViewNavigationAction its own kind: 2 here for close,
                // then 0 for back, 1 for forward and 3 for reload.
                IconButton(onClick = TabWebViewNavigationAction(this@TabWebViewFragment, 2)) {
                    Icon(Icons.Filled.Close, stringResource(R.string.tab_web_view_close), tint = iconColor)
                }
                // weight(1f) gives the title all the width left after the four buttons; a long
                // title stays on one line and ends in an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = Color(navigationBar.titleColor),
                    fontSize = 17.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Disabled while the page has no history behind it; the icon then drops to
                // DISABLED_ALPHA, because the explicit tint would otherwise stay fully opaque.
                IconButton(onClick = TabWebViewNavigationAction(this@TabWebViewFragment, 0), enabled = canGoBack) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        stringResource(R.string.tab_web_view_back),
                        tint = iconColor.copy(alpha = if (canGoBack) 1f else DISABLED_ALPHA),
                    )
                }
                IconButton(onClick = TabWebViewNavigationAction(this@TabWebViewFragment, 1), enabled = canGoForward) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowForward,
                        stringResource(R.string.tab_web_view_forward),
                        tint = iconColor.copy(alpha = if (canGoForward) 1f else DISABLED_ALPHA),
                    )
                }
                IconButton(onClick = TabWebViewNavigationAction(this@TabWebViewFragment, 3)) {
                    Icon(Icons.Filled.Refresh, stringResource(R.string.tab_web_view_reload), tint = iconColor)
                }
            }
            // Progress is divided by 100 for the indicator's 0 to 1 range: a progress of 45 fills
            // 45% of the width.
            if (visibleProgressBar) {
                LinearProgressIndicator(
                    progress = progress / 100f,
                    modifier = Modifier.fillMaxWidth(),
                    color = iconColor,
                )
            }
            // A line in the design's border colour closes off the bar below the progress
            // indicator.
            Divider(color = Color(navigationBar.borderColor))
        }
    }

    companion object {
        /**
         * Argument keys: newInstance writes all four, and onViewCreated reads the URL and swipe
         * refresh ones.
         */
        const val ARGS_URL = "url"
        const val ARGS_SWIPE_REFRESH_ENABLED = "swipe_refresh_enabled"
        const val ARGS_FINISH_ACTIVITY_ON_DISMISS = "finish_activity_on_dismiss"
        const val ARGS_REQUEST_KEY = "request_key"

        /**
         * Alpha of the back and forward icons while their button is disabled.
         */
        private const val DISABLED_ALPHA = 0.38f

        /**
         * Opens [url]; [isSwipeRefreshEnabled] offers pull-to-refresh on the page (off in a bottom
         * sheet, whose own drag it would take), [finishActivityOnDismiss] ends the activity on
         * close, and [requestKey] names the fragment result that tells the opener of the close.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            url: String,
            isSwipeRefreshEnabled: Boolean = true,
            finishActivityOnDismiss: Boolean = true,
            requestKey: String? = null,
        ): TabWebViewFragment = TabWebViewFragment().apply {
            arguments = bundleOf(
                ARGS_URL to url,
                ARGS_SWIPE_REFRESH_ENABLED to isSwipeRefreshEnabled,
                ARGS_FINISH_ACTIVITY_ON_DISMISS to finishActivityOnDismiss,
                ARGS_REQUEST_KEY to requestKey,
            )
        }
    }
}
