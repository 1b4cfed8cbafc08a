/*
 * Shows the More tab as Compose content on its view model, which gets its store, factory and
 * creation extras from one lazily made owner. While the view is resumed, the view model's titles
 * go to the main activity's view model, and each resume starts a screen tracking coroutine.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.composable.MoreScreen
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel

/**
 * The More tab: lists the tab bar items that do not fit in the tab bar ([MoreScreen]). While
 * resumed it shows the More title in the navigation bar and reports the screen to analytics.
 */
class YLMoreFragment : Hilt_YLMoreFragment() {
    /**
     * Created once on first read and without locking, so it should be read only on the main
     * thread.
     */
    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE, YLMoreFragmentViewModelOwner(YLMoreFragmentOwner(this)))

    val viewModel: YLMoreViewModel by ViewModelLazy(
        YLMoreViewModel::class,
        YLMoreFragmentViewModelStore(viewModelOwner),
        YLMoreFragmentViewModelFactory(this, viewModelOwner),
        YLMoreFragmentCreationExtras(null, viewModelOwner),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // Disposes the composition with the view's lifecycle, not the fragment's, since the
            // fragment can outlive its view on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MoreScreen(viewModel) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Stops below RESUMED and restarts on each resume, so only the shown screen sets the
            // title; outside a YLMainActivity nothing is sent.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.navigationBarTitle.collect { title ->
                    (activity as? YLMainActivity)?.viewModel?.updateNavigationBarTitle(title)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so tracking repeats each time the tab comes back.
        lifecycleScope.launch { YLMoreFragmentScreenTrackingCoroutine(this@YLMoreFragment)() }
    }
}
