package li.yapp.sdk.features.atom.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import app.atom.compose.AtomFragmentProvider
import app.atom.compose.BlueprintEffect
import app.atom.compose.ErrorSnackbarCollector
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.initializer.block.HealthCareBlockInitializer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel

/**
 * The atom page of a tab: draws the view model's [AtomViewModel.viewHierarchy] with the builder
 * registered for each blueprint's class, cross-fading from one to the next, and runs the block
 * initializers each page needs ([invokeBlockInitializer]). The tab bar id is the argument
 * [ARGS_TAB_BAR_ID]. While cached data is shown for want of a network, a snackbar offers to
 * reload.
 */
@AndroidEntryPoint
class AtomFragment : Hilt_AtomFragment() {

    companion object {
        const val ARGS_TAB_BAR_ID = "ARGS_TAB_BAR_ID"
    }

    /** The builder of each blueprint class, set on injection. */
    lateinit var builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>

    /**
     * The initializer of the page's health-care blocks, set on injection (its permission manager
     * registers for activity results, which a fragment allows only until it is created).
     */
    lateinit var healthCareBlockInitializer: HealthCareBlockInitializer

    /** The snackbar shown now, if any. */
    @JvmField
    var errorSnackbar: Snackbar? = null

    @Suppress("UNCHECKED_CAST")
    val tabBarId: String by lazy(AtomFragmentProvider(this, 0) as () -> String)

    @Suppress("UNCHECKED_CAST")
    val viewModel: AtomViewModel by viewModels(extrasProducer = AtomFragmentProvider(this, 1) as () -> CreationExtras)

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
                    @Suppress("UNCHECKED_CAST")
                    LaunchedEffect(blueprint, BlueprintEffect(blueprint, this@AtomFragment, null) as suspend CoroutineScope.() -> Unit)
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
                // Each warning (cached data shown for want of a network) is a network error.
                viewModel.networkWarning.map<Unit?, ErrorType?> { ErrorType.NetworkError }
                    .collect(ErrorSnackbarCollector(this@AtomFragment, view))
            }
        }
    }

    /**
     * Runs the initializers of the blocks on the page in [blueprint], one after another: a
     * health-care block asks for Health Connect's permission to read steps (queued behind any
     * other permission dialog).
     */
    suspend fun invokeBlockInitializer(blueprint: ViewBlueprint?) {
        val page = blueprint as? BasicPageViewBlueprint ?: return
        val blocks = page.spaces.filterIsInstance<MainSpaceViewBlueprint>().flatMap { it.groups }.flatMap { it.blocks }
        if (blocks.any { it is HealthCareBlockViewBlueprint }) {
            healthCareBlockInitializer.initialize()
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
