package li.yapp.sdk.features.introduction.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import li.yapp.sdk.features.introduction.presentation.model.WelcomeWebData
import li.yapp.sdk.support.YLTangerine
import welcome.AddDisplayedPermissionCoroutine

/**
 * The introduction's web pages: which of them were passed and which permissions they asked for.
 */
@HiltViewModel
class WelcomeWebViewModel @Inject constructor(
    val welcomeUseCase: WelcomeUseCase,
    private val tangerine: YLTangerine,
    application: Application,
) : AndroidViewModel(application) {

    private val _loadedLinks = mutableListOf<String>()

    /** The pages the user went on from, in order. */
    val loadedLinks: List<String>
        get() = _loadedLinks

    fun addLoadedLink(url: String) {
        if (url !in _loadedLinks) {
            _loadedLinks.add(url)
        }
    }

    /**
     * The permissions the page at [index] asks for; none without such a page. The beacon
     * permissions are only asked for when the beacon module is enabled.
     */
    fun findPermissionTypeListFromUrl(
        welcomeWebData: WelcomeWebData,
        index: Int,
    ): List<IntroductionPermission.PermissionType> {
        val url = welcomeWebData.items.getOrNull(index)?.url ?: return emptyList()
        return welcomeWebData.permissions
            .filter { it.link == url }
            .flatMap { it.grantPermissions }
            .filter { type ->
                type !is IntroductionPermission.PermissionType.Standard ||
                    type.value != li.yapp.sdk.core.presentation.PermissionManager.Permissions.TANGERINE ||
                    tangerine.isTangerineEnabled(getApplication())
            }
    }

    /**
     * Records the standard permissions the page at [index] asked for (by their ordinal).
     */
    fun updateDisplayedPermission(welcomeWebData: WelcomeWebData, index: Int) {
        val permissions = findPermissionTypeListFromUrl(welcomeWebData, index)
            .filterIsInstance<IntroductionPermission.PermissionType.Standard>()
            .mapTo(ArrayList()) { it.value.ordinal }
        if (permissions.isEmpty()) return
        viewModelScope.launch {
            AddDisplayedPermissionCoroutine(this@WelcomeWebViewModel, permissions)()
        }
    }
}
