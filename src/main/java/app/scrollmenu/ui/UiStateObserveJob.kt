/*
 * Collects the view model's uiState into a UiStateCollector that shares the caller's dataHolder,
 * so data shown in an earlier collection is not set up again; the call suspends while the flow is
 * active.
 */
package app.scrollmenu.ui

import kotlin.jvm.internal.Ref
import li.yapp.sdk.databinding.FragmentScrollmenuBinding
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal class UiStateObserveJob(
    private val fragment: YLScrollMenuFragment,
    private val binding: FragmentScrollmenuBinding,
    private val dataHolder: Ref.ObjectRef<ScrollMenuData?>,
) {
    suspend operator fun invoke() {
        val flow = fragment.viewModel.uiState
        flow.collect(UiStateCollector(binding, fragment, dataHolder))
    }
}
