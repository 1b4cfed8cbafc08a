package li.yapp.sdk.features.atom.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Provider
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel

/**
 * The atom page of a tab: draws the view model's [AtomViewModel.viewHierarchy] with the builder
 * registered for each blueprint's class, cross-fading from one to the next. The tab bar id is the
 * argument [ARGS_TAB_BAR_ID], else the last path segment of the screen's link
 * ("/api/tab/atom/<id>"). While cached data is shown for want of a network, a snackbar offers to
 * reload.
 */
@AndroidEntryPoint
class AtomFragment : Hilt_AtomFragment() {

    companion object {
        const val ARGS_TAB_BAR_ID = "ARGS_TAB_BAR_ID"
    }

    /** The builder of each blueprint class, set on injection. */
    lateinit var builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>

    /** The snackbar shown now, if any. */
    var errorSnackbar: Snackbar? = null

    private val tabBarId: String by lazy {
        arguments?.getString(ARGS_TAB_BAR_ID)
            ?: Uri.parse(tabbarLink.href).lastPathSegment.orEmpty()
    }

    val viewModel: AtomViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<AtomViewModel.Factory> { factory ->
                factory.create(tabBarId)
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            YappliTheme {
                val viewHierarchy by viewModel.viewHierarchy.collectAsStateWithLifecycle()
                Crossfade(
                    targetState = viewHierarchy,
                    animationSpec = tween(durationMillis = 200),
                    label = "AtomFragment.Cross-fade",
                ) { blueprint ->
                    builders[blueprint.javaClass]?.get()?.Content(
                        blueprint,
                        Modifier.fillMaxSize(),
                        viewModel,
                        viewModel.screenState,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.networkWarning.collect {
                    errorSnackbar?.dismiss()
                    errorSnackbar = activity?.makeLoadDataErrorSnackbar(view, ErrorType.NetworkError) {
                        reloadData()
                    }
                    errorSnackbar?.show()
                }
            }
        }
    }

    override fun onDestroyView() {
        errorSnackbar?.dismiss()
        errorSnackbar = null
        super.onDestroyView()
    }

    override fun reloadData() {
        errorSnackbar?.dismiss()
        errorSnackbar = null
        viewModel.event(AtomInterface.Event.ReloadContent)
    }
}
