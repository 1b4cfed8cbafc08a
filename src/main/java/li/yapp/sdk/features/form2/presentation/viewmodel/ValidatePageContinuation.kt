/*
 * Gathers the current page's inputs, including those inside composite components, and marks each
 * as having lost focus. It stops if any of them then has a non-empty error message. Otherwise it
 * moves to the next page's Input screen, the Confirm screen, or sending, and on a screen change it
 * logs the next-button event for the page being left.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

/**
 * 現在のページの入力項目を検証し、エラーがなければ次のページ、確認画面、または送信へ進む。
 */
internal suspend inline fun Form2ViewModel.validatePage(
    data: FormLayoutInfo,
    currentPageIndex: Int,
    pageCount: Int,
    viewModel: Form2ViewModel,
    screen: Form2ViewModel.Screen.Input,
) {
    data.pages[currentPageIndex].rows
        .flatMap { it.components.flatMap { c -> if (c is CompositeInputComponentInfo) c.inputComponents else listOf(c) } }
        .filterIsInstance(InputComponentInfo::class.java)
        .also {
            // Every input is marked before any check, so all fields on the page update their
            // errors, not just those before the first failure.
            it.forEach { component ->
                viewModel.onComponentLostFocus(component)
            }
        }
        .firstOrNull {
            // Reads the current error message once; the first non-empty one returns early and
            // leaves the screen unchanged.
            viewModel.errorMessageForComponent(it).asFlow().first().isNotEmpty()
        }
        ?.let {
            return
        }

    // Only pages before the last one advance within the input flow, e.g. page 1 of 3 moves to
    // index 2.
    if (currentPageIndex < pageCount - 1) {
        viewModel.mutableScreen.value = Form2ViewModel.Screen.Input(
            appearance = data.appearance.input,
            index = currentPageIndex + 1,
            from = screen.from,
        )
        viewModel.updateNextButtonEnabled()
        // Analytics uses the page being left, not the new index.
        val pageInfo = data.pages[currentPageIndex]
        AnalyticsManager.sendEventForForm2NextButtonTapped(
            viewModel.getApplication(),
            pageInfo.eventTrackingSettings.category,
            pageInfo.eventTrackingSettings.label,
        )
    } else if (data.appearance.showConfirm) {
        viewModel.mutableScreen.value = Form2ViewModel.Screen.Confirm(data.appearance.list)
        val pageInfo = data.pages[currentPageIndex]
        AnalyticsManager.sendEventForForm2NextButtonTapped(
            viewModel.getApplication(),
            pageInfo.eventTrackingSettings.category,
            pageInfo.eventTrackingSettings.label,
        )
    } else {
        // The last page with no confirm step sends the values directly, without logging the
        // next-button event.
        viewModel.sendInputValues()
    }
}
