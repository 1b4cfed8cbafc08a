/*
 * Shows a free-layout page as a wrapping list of cells and carries out what its view model asks of
 * the screen. onCreateView builds the list and keeps the binding and adapter. onViewCreated gives
 * the view model this fragment as its callback, sets the page URL, starts the collectors and loads
 * the page if no cells are held yet. The view model then reports back through the CallBack
 * methods, while link taps and the brightness arrive as flows. The binding, adapter and callback
 * belong to the view's lifetime and are dropped in onDestroyView.
 */
package li.yapp.sdk.features.telretor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.sendScreenTracking
import app.bio.BioFragmentActions
import app.bio.bioCellsLauncher
import app.bio.bioLinkRedirect
import app.bio.favoritesEventCollector
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.FragmentBioBinding
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository
import li.yapp.sdk.features.telretor.data.YLBioLikeCell
import li.yapp.sdk.features.telretor.view.YLBioAdapter
import li.yapp.sdk.features.telretor.view.YLBioViewHolder

/**
 * フリーレイアウト画面: the cells of the page laid out in rows by their widths. A tap on a cell
 * with a link follows it; a page with brightness 1 shows at full screen brightness.
 */
@AndroidEntryPoint
class YLBioFragment : Hilt_YLBioFragment(), YLBioViewModel.CallBack, YLBioViewHolder.Callback {

    /**
     * Injected fields are lateinit, so reading one before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var searchBarHistoryRepository: SearchBarHistoryRepository

    @Inject
    lateinit var exoPlayerInstancePool: ExoPlayerInstancePool

    @Inject
    lateinit var activationManager: ActivationManager

    @Inject
    lateinit var remoteDataSource: YLBioRemoteDataSource

    /** Null when the fragment was detached from its activity. */
    val viewModel: YLBioViewModel? by lazy { BioFragmentActions(this, 0).invoke() as YLBioViewModel? }

    /** Set between onCreateView and onDestroyView. */
    var adapter: YLBioAdapter? = null

    /**
     * Null outside the view's lifetime; every use goes through a safe call, so a late loading or
     * error callback does nothing.
     */
    private var binding: FragmentBioBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBioBinding.inflate(inflater, container, false)
        val adapter = BioFragmentActions(this, 1).invoke() as YLBioAdapter?
        binding.recyclerView.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        binding.recyclerView.adapter = adapter
        // Kept so onDestroyView can detach the adapter from the list before dropping both.
        this.adapter = adapter
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model nothing is wired up and no load starts.
        val model = viewModel ?: return
        model.callBack = this
        // Set before the reload below, because the view model sends this URL with every load.
        model.url = tabbarLink.href
        // Runs in the fragment's scope rather than the view's, so it outlives a recreated view
        // until the fragment is destroyed.
        lifecycleScope.launch { bioCellsLauncher(model) }
        // A favourite saved elsewhere changes the page: it is loaded again.
        viewLifecycleOwner.lifecycleScope.launch { model.favoritesEventCollector() }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection on stop and starts it again on start; a
            // SharedFlow without replay does not hand a tap emitted while nobody collects to a
            // later collector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.linkClicks.collect { bioLinkRedirect(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // brightness is a StateFlow, so each resume gets its latest value again; null,
                // like 0, gives the normal brightness.
                model.brightness.collect { applyBrightness(it == 1) }
            }
        }
        // Loads only when nothing is loaded yet; a view rebuilt over cells the view model already
        // holds does not load again.
        if (model.cells.value == null) {
            reloadData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes full brightness whenever the screen leaves the foreground; the collector above
        // sets it again on the next resume.
        applyBrightness(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model stops calling into this fragment before the views it would touch go away.
        viewModel?.callBack = null
        binding?.recyclerView?.adapter = null
        adapter = null
        binding = null
    }

    override fun reloadData() {
        // The view model drops this request while a load is still running.
        viewModel?.reloadData()
    }

    private fun applyBrightness(full: Boolean) {
        val window = activity?.window ?: return
        // The changed attributes are assigned back to the window, which is what applies them;
        // BRIGHTNESS_OVERRIDE_NONE returns to the user's own brightness.
        window.attributes = window.attributes.apply {
            screenBrightness = if (full) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
    }

    override fun sendScreen(title: String, id: String) {
        lifecycleScope.launch { sendScreenTracking(title, id) }
    }

    override fun updateNavigationBarTitle(title: String) {
        updateNavigationTitle(title)
    }

    override fun showErrorSnackbar(errorType: ErrorType) {
        showReloadDataErrorSnackbar(errorType)
    }

    override fun showErrorScreen(errorType: ErrorType) {
        showErrorView(
            errorType,
            ErrorActionType.fromErrorType(
                errorType,
                BioFragmentActions(this, 3),
                BioFragmentActions(this, 4),
            ),
        )
    }

    override fun showLoadingDialog() {
        binding?.loadingScreen?.visibility = View.VISIBLE
    }

    override fun hideLoadingDialog() {
        binding?.loadingScreen?.visibility = View.GONE
    }

    /** A like is sent by following the cell's link, then the page is loaded again. */
    override fun onLikeCellClick(cell: YLBioLikeCell) {
        // A like cell without a link does nothing and starts no reload.
        val link = cell.link ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            bioLinkRedirect(link)
            // Runs only after the redirect returns, so the reload can show the new like count; it
            // is dropped if a load is already running.
            reloadData()
        }
    }
}
