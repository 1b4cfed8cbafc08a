package li.yapp.sdk.features.introduction.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.data.LayoutSettingsRepository
import li.yapp.sdk.core.domain.entity.FetchedDataState
import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import welcome.WelcomeScreensLoader

/**
 * The introduction's screens in turn: runs of web pages are shown by one web screen, the app's own
 * screens (links to the app's API) one by one; after the last comes [Screen.EndOfScreen].
 */
@HiltViewModel
class WelcomeActivityViewModel @Inject constructor(
    val welcomeUseCase: WelcomeUseCase,
    layoutSettingsRepository: LayoutSettingsRepository,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    sealed class Screen {
        /** Web pages shown in turn, with the permissions they ask for. */
        data class Web(
            val pageItems: List<IntroductionItem>,
            val permissions: List<IntroductionPermission>,
        ) : Screen()

        /** A screen of the app, opened from [linkUrl]. */
        data class Native(val linkUrl: String) : Screen()

        data object EndOfScreen : Screen()
    }

    /** True when the tab bar settings come from the cache because they could not be loaded. */
    val shouldShowTabBarInfoFailureSnackBar: Flow<Boolean> = layoutSettingsRepository.latestFetchedDataState
        .map { state -> state is FetchedDataState.Cached }

    private var screens: List<Screen> = emptyList()
    private var screenIndex = -1

    private val _screen = MutableStateFlow<Screen?>(null)

    /** The screen to show; null until the screens are loaded. */
    val screen: StateFlow<Screen?> = _screen

    /**
     * Loads the introduction's screens and shows the first; [showPermissions] false drops the
     * pages' permission requests.
     */
    fun loadScreens(showPermissions: Boolean) {
        if (screenIndex >= 0) return
        viewModelScope.launch {
            WelcomeScreensLoader(null, this@WelcomeActivityViewModel, showPermissions).load()
        }
    }

    /**
     * Turns the introduction [items] (IntroductionItem) into screens and shows the first.
     */
    fun parseScreens(items: List<*>, permissions: List<IntroductionPermission>, showPermissions: Boolean) {
        val pagePermissions = if (showPermissions) permissions else emptyList()
        val result = mutableListOf<Screen>()
        val webPages = mutableListOf<IntroductionItem>()
        fun flushWebPages() {
            if (webPages.isNotEmpty()) {
                val urls = webPages.map { it.url }.toSet()
                result.add(Screen.Web(webPages.toList(), pagePermissions.filter { it.link in urls }))
                webPages.clear()
            }
        }
        items.filterIsInstance<IntroductionItem>().forEach { item ->
            if (item.type.startsWith(TYPE_JSON)) {
                flushWebPages()
                result.add(Screen.Native(item.url))
            } else {
                webPages.add(item)
            }
        }
        flushWebPages()
        screens = result
        screenIndex = -1
        moveNextScreen()
    }

    /** Shows the next screen, or [Screen.EndOfScreen] after the last. */
    fun moveNextScreen() {
        screenIndex++
        _screen.value = screens.getOrNull(screenIndex) ?: Screen.EndOfScreen
    }

    private companion object {
        const val TYPE_JSON = "application/json"
    }
}
