package li.yapp.sdk.features.webview.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * The state [TabWebViewFragment]'s bar shows: the page's title and load progress and the app's
 * design, the default one until the layout's is known.
 */
class TabWebViewUiHandler {
    val progress = mutableIntStateOf(0)

    val visibleProgressBar: MutableState<Boolean> = mutableStateOf(false)

    val title: MutableState<String> = mutableStateOf("")

    val applicationDesignSettings: MutableState<ApplicationDesignSettings> =
        mutableStateOf(ApplicationDesignSettings.default)

    fun updateProgress(progress: Int) {
        this.progress.intValue = progress
    }

    fun updateVisibleProgressBar(visible: Boolean) {
        visibleProgressBar.value = visible
    }

    fun updateTitle(title: String) {
        this.title.value = title
    }

    fun updateApplicationDesignSettings(settings: ApplicationDesignSettings) {
        applicationDesignSettings.value = settings
    }
}
