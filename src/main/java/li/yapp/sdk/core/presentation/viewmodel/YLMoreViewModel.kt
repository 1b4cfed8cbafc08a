package li.yapp.sdk.core.presentation.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.domain.usecase.GetNavigationSettingsUseCase
import li.yapp.sdk.core.presentation.extension.getActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * The More tab: the tab bar items that do not fit in the tab bar, as a list.
 */
class YLMoreViewModel(
    application: BaseApplication,
    navigationSettingsUseCase: GetNavigationSettingsUseCase,
) : AndroidViewModel(application) {

    private val items = mutableStateOf<List<YLRouteitem>>(emptyList())

    /** The rows of the list, in the order of the layout. */
    val itemState: State<List<YLRouteitem>> = items

    /** The More tab's title for the navigation bar. */
    val navigationBarTitle: Flow<String> = navigationSettingsUseCase.getMoreTitle()

    init {
        viewModelScope.launch {
            navigationSettingsUseCase.getMoreItems().collect { navigationItems ->
                items.value = navigationItems.map { toRouteItem(it) }
            }
        }
    }

    private fun toRouteItem(item: NavigationItem): YLRouteitem = YLRouteitem().apply {
        title = item.title ?: ""
        iconUrl = (item.icon as? NavigationItem.Icon.Web)?.url ?: ""
        icon = (item.icon as? NavigationItem.Icon.Resource)?.resId ?: 0
        iconVisibility = if (iconUrl.isNullOrEmpty() && icon == 0) View.GONE else View.VISIBLE
        filterType = item.icon.filterType
        clss = YLRootFragment::class.java
        entry = YLCommonEntry.makeFakeEntry(getApplication(), item.destination.uri.toString(), item.destination.mimeType)
    }

    /**
     * Opens the screen of [item] over the More list, in the main screen's content; back returns to
     * the list.
     */
    fun onClickItem(context: Context, item: YLRouteitem) {
        val activity = context.getActivity() as? FragmentActivity ?: return
        val args = Bundle().apply { putString(YLRootFragment.ARGS_NAVIGATION_TITLE, item.title) }
        val fragment = item.getFragment(args) ?: return
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .commit()
    }
}
