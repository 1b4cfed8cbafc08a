package li.yapp.sdk.features.point2.presentation.viewmodel

import android.app.Application
import android.webkit.CookieManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.point2.data.PointCardRepository
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.routing.NativeActionResolver

/**
 * The point card at [url]: the card's load [state], the screen the card leads to ([screen]) and
 * the screen brightness it asks for ([brightness]). The member's token is the external member id
 * the login page sets; without it the card asks for a login when the server gives a login page.
 */
@HiltViewModel(assistedFactory = YLPointCardViewModel.Factory::class)
class YLPointCardViewModel @AssistedInject constructor(
    @Assisted val url: String,
    application: Application,
    val repository: PointCardRepository,
    val router: NativeActionResolver,
    applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
) : AndroidViewModel(application) {

    @AssistedFactory
    interface Factory {
        fun create(url: String): YLPointCardViewModel
    }

    sealed class State {
        data object Initial : State()
        data object Loading : State()
        data class Loaded(val info: PointCardLayout) : State()
        data class Error(val info: PointCardLayout, val canRetry: Boolean, val errorType: ErrorType) : State()
    }

    /** Where the card leads: itself, a page over it, the app's own link, a login, or away. */
    sealed class Screen {
        data object PointCard : Screen()
        data class FullScreen(val link: PointCardLayout.Link) : Screen()
        data class BottomSheet(val link: PointCardLayout.Link) : Screen()
        data class AppLaunch(val link: PointCardLayout.Link) : Screen()
        data class NotLoggedIn(val authInfo: PointCardLayout.AuthInfo, val errorMessage: String) : Screen()
        data class Exit(val immediately: Boolean) : Screen()
    }

    /**
     * How the screen behind the card is drawn: the app's background design, or the card's own
     * background [Images] (sliding one after another when there are several).
     */
    sealed class Mode {
        data object Design : Mode()
        data class Images(val images: List<String>) : Mode()
    }

    sealed class BrightnessState {
        data object Reset : BrightnessState()
        data object Bright : BrightnessState()
    }

    internal val mutableState = MutableLiveData<State>(State.Initial)
    val state: LiveData<State> = mutableState

    internal val mutableScreen = MutableLiveData<Screen>(Screen.PointCard)
    val screen: LiveData<Screen> = mutableScreen

    private val mutableBrightness = MutableLiveData<BrightnessState>()
    val brightness: LiveData<BrightnessState> = mutableBrightness

    private val mutableMode = MutableStateFlow<Mode>(Mode.Design)

    /** The background mode of the loaded card. */
    val mode: StateFlow<Mode> = mutableMode

    /** The app's background design, for the screen behind the card. */
    val appBackgroundDesignSettings: Flow<ApplicationDesignSettings.Background> =
        ViewModelBackgroundFlow(applicationDesignSettingsUseCase.observe())

    internal val cookieManager: CookieManager by lazy { CookieManager.getInstance() }

    /** The screen ratio of the last load; null until the first [reloadData]. */
    internal var reloadProgress: Float? = null

    /** False while a tapped component is handled, so taps do not overlap. */
    internal var isLoaded: Boolean = true

    private val defaultManager: YLDefaultManager
        get() = YLDefaultManager.getInstance(getApplication())

    val token: String
        get() = defaultManager.externalMemberId

    val isMember: Boolean
        get() = token.isNotEmpty()

    /** Loads the card for a screen of aspect [ratio] (width / height). */
    fun reloadData(ratio: Float) {
        reloadProgress = ratio
        viewModelScope.launch {
            PointCardLoader(this@YLPointCardViewModel, ratio)()
        }
    }

    /**
     * Shows [layout]. A visitor who is not a member is sent to the login page when the card has
     * one; a member's card brightens the screen for reading the code.
     */
    internal fun apply(layout: PointCardLayout, isMember: Boolean) {
        mutableState.value = State.Loaded(layout)
        val images = layout.appearance.backgroundImages
        mutableMode.value = if (images.isEmpty()) Mode.Design else Mode.Images(images)
        if (!isMember && layout.authInfo.loginUrl.isNotEmpty()) {
            mutableScreen.value = Screen.NotLoggedIn(layout.authInfo, "")
        } else {
            mutableBrightness.value = BrightnessState.Bright
        }
    }

    /** Handles a tap on [component] unless an earlier tap is still being handled. */
    fun onClickComponent(component: PointCardLayout.Component) {
        if (!isLoaded) return
        isLoaded = false
        viewModelScope.launch {
            ComponentClickAction(component, this@YLPointCardViewModel)()
        }
    }

    /** The login page closed; [loggedIn] when it ended with a login. */
    fun onLoginResult(loggedIn: Boolean) {
        if (loggedIn) {
            mutableScreen.value = Screen.PointCard
            reloadProgress?.also { reloadData(it) }
        } else {
            mutableScreen.value = Screen.Exit(immediately = true)
        }
    }

    /** The close button: the card closes with its animation. */
    fun onClickClose() {
        resetBrightness()
        mutableScreen.value = Screen.Exit(immediately = false)
    }

    /** The screen a link opened is shown; the card is the current screen again. */
    fun onTransitionFinished() {
        mutableScreen.value = Screen.PointCard
    }

    fun resetBrightness() {
        mutableBrightness.value = BrightnessState.Reset
    }

    internal fun trackEvent(eventTracking: PointCardLayout.EventTracking) {
        AnalyticsManager.sendEventForAtom(
            getApplication(),
            eventTracking.category,
            eventTracking.action,
            eventTracking.label,
        )
    }

    /** Forgets the member's token, so the next load is a visitor's. */
    internal fun deleteToken() {
        defaultManager.externalMemberId = ""
    }

    override fun onCleared() {
        mutableBrightness.value = BrightnessState.Reset
        super.onCleared()
    }
}
