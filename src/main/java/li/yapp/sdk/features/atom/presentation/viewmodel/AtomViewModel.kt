package li.yapp.sdk.features.atom.presentation.viewmodel

import android.location.Location
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.atom.CacheWarningEmitter
import app.atom.ContentHeightEmitter
import app.atom.LocationUpdatesRequester
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.LocationManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.AsyncDataBlock
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase
import li.yapp.sdk.features.atom.presentation.entity.ErrorViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ProgressViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import androidx.compose.ui.unit.Dp as ComposeDp

/**
 * The atom page of the tab [tabBarId]: loads the page ("/api/tab/atom/<tabBarId>" on the app's
 * server, after the app's routing rule) and maps it with the mapper registered for each node's
 * class into [viewHierarchy], which shows [ProgressViewBlueprint] while loading and an
 * [ErrorViewBlueprint] when the page could not be loaded. Receives the composables' events and
 * gives the blocks their data flows.
 *
 * The blocks' data is requested with runtime parameters: none at first, then, once a location is
 * known, "latitude=<lat>" and "longitude=<lng>" (this app's choice of names, as in its shop and
 * form APIs). The location is looked up only when the screen has handed over [permissionManager]
 * and [activityResultLauncher].
 */
@HiltViewModel(assistedFactory = AtomViewModel.Factory::class)
class AtomViewModel @AssistedInject constructor(
    @Assisted private val tabBarId: String,
    savedStateHandle: SavedStateHandle,
    private val application: BaseApplication,
    val router: Router,
    val analyticsManager: AnalyticsManager,
    private val fetchPageUseCase: FetchPageUseCase,
    private val creators: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<ViewBlueprintMapper>>,
    val locationManagerFactory: LocationManager.Factory,
) : AndroidViewModel(application), AtomInterface, DataSourceAccessor {

    @AssistedFactory
    interface Factory {
        fun create(tabBarId: String): AtomViewModel
    }

    private val _viewHierarchy = MutableStateFlow<ViewBlueprint>(ProgressViewBlueprint)

    /** What the screen shows: the progress, the page or the error. */
    val viewHierarchy: StateFlow<ViewBlueprint> = _viewHierarchy

    /** What the screen keeps across recreations of its views. */
    val screenState = AtomScreenState()

    /** Emits each time cached data is shown because the network could not be reached. */
    val _networkWarning = MutableSharedFlow<Unit?>()
    val networkWarning: SharedFlow<Unit?> = _networkWarning

    /** The full height of the main space's contents, margins and paddings included. */
    val _contentsFullHeight = MutableSharedFlow<Dp>()
    val contentsFullHeight: SharedFlow<Dp> = _contentsFullHeight

    /** Set by the screen to let the blocks' data be requested with the current location. */
    var permissionManager: PermissionManager? = null
    var activityResultLauncher: SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult>? = null

    /** Gives the activity in front, for the actions that need one. */
    val activityProvider: BaseApplication
        get() = application

    private val runtimeParameters = MutableStateFlow<Set<String>>(emptySet())
    private var locationRequested = false

    init {
        viewModelScope.launch { loadViewHierarchy() }
    }

    /**
     * Loads the page again and replaces [viewHierarchy] with it (the progress first).
     */
    suspend fun loadViewHierarchy() {
        _viewHierarchy.value = ProgressViewBlueprint
        val url = YLStringUtil.fixInnterPathToGlobalPath(application, "/api/tab/atom/$tabBarId")
        val result = fetchPageUseCase(url)
        CacheWarningEmitter(this).onResult(result)
        _viewHierarchy.value = result.fold(
            onSuccess = { cacheable ->
                val page = cacheable.get()
                creators[page.javaClass]?.get()?.mapToBlueprint(page, this)
                    ?: ErrorViewBlueprint(ErrorType.UnknownError)
            },
            onFailure = { ErrorViewBlueprint(ErrorType.fromNetWorkError(it.cause ?: it)) },
        )
        requestLocationOnce()
    }

    override fun event(event: AtomInterface.Event) {
        viewModelScope.launch { AtomEventHandler(event, this@AtomViewModel).handle() }
    }

    override fun reportSpaceMeasurementResult(contentsHeight: ComposeDp, margin: RectDp, padding: RectDp) {
        viewModelScope.launch {
            ContentHeightEmitter(this@AtomViewModel, margin, padding, Dp(contentsHeight.value)).emit()
        }
    }

    override fun <T> buildDataFlow(block: AsyncDataBlock<out T>): Flow<Result<T>> {
        return block.createDataFlow(runtimeParameters).onEach { result ->
            if (result.isFailure || result.getOrNull() is Cacheable<*>) {
                @Suppress("UNCHECKED_CAST")
                CacheWarningEmitter(this).onResult(result as Result<Cacheable<*>>)
            }
        }
    }

    /** Looks up the location once, when the screen made it possible, and passes it to the blocks. */
    private fun requestLocationOnce() {
        if (locationRequested || permissionManager == null || activityResultLauncher == null) return
        locationRequested = true
        viewModelScope.launch {
            var first: Location? = null
            runCatching {
                LocationUpdatesRequester(this@AtomViewModel).request(object : FlowCollector<Location?> {
                    override suspend fun emit(value: Location?) {
                        first = value
                        throw StopCollecting()
                    }
                })
            }
            first?.let {
                runtimeParameters.value = setOf("latitude=${it.latitude}", "longitude=${it.longitude}")
            }
        }
    }

    /** Ends the location collection after its first value. */
    private class StopCollecting : RuntimeException()
}
