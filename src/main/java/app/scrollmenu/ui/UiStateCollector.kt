/*
 * Renders the view model's UiState stream onto the scroll menu binding: Loading shows the loading
 * screen, Loaded updates the pager's data and selection, and Error shows an error view with reload
 * and back actions. The shared dataHolder keeps the last ScrollMenuData that was applied, so
 * setupData runs only when the data actually changes. This comparison holds only if the same
 * holder is passed to every collector across collections.
 */
package app.scrollmenu.ui

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.databinding.FragmentScrollmenuBinding
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel.UiState

class UiStateCollector(
    private val binding: FragmentScrollmenuBinding,
    private val fragment: YLScrollMenuFragment,
    private val dataHolder: Ref.ObjectRef<ScrollMenuData?>,
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        val state = value
        when (state) {
            is UiState.Loading -> {
                binding.loadingScreen.visibility = View.VISIBLE
            }
            is UiState.Loaded -> {
                binding.loadingScreen.visibility = View.GONE
                // Detach the page-change callback while the pager is updated.
                binding.pager.unregisterOnPageChangeCallback(fragment.pageChangeCallback)

                val newData = state.data
                // Compared with equals against the last applied data; on the first Loaded the
                // holder is still null, so non-null data counts as new.
                val sameData = newData == dataHolder.element
                if (!sameData) {
                    val ctx = fragment.context
                    // With no attached context, the network is treated as offline instead of the
                    // call failing.
                    val isNetworkConnected = ctx != null && YLNetworkUtil.isOnline(ctx)
                    YLScrollMenuFragment.setupData(fragment, state.data, isNetworkConnected)
                    // Stored only after setupData runs, so a later emission with equal data skips
                    // the rebuild.
                    dataHolder.element = state.data
                }
                // If the pager already shows the index, no call is made; for example, current 2
                // and selectedIndex 2 leave the pager alone.
                if (binding.pager.currentItem != state.selectedIndex) {
                    // Scroll smoothly only when the data is unchanged.
                    binding.pager.setCurrentItem(state.selectedIndex, sameData)
                }
                // The callback is registered again only on the Loaded path, matching the
                // unregister above, so it stays attached exactly once.
                binding.pager.registerOnPageChangeCallback(fragment.pageChangeCallback)
            }
            is UiState.Error -> {
                binding.loadingScreen.visibility = View.GONE
                val reloadAction = ScrollMenuErrorActions(fragment, 0)
                val backAction = ScrollMenuErrorActions(fragment, 1)
                // The error type and both actions become an ErrorActionType, which showErrorView
                // uses to set up the error screen.
                val actionType = ErrorActionType.fromErrorType(state.errorType, reloadAction, backAction)
                fragment.showErrorView(state.errorType, actionType)
            }
        }
    }
}
