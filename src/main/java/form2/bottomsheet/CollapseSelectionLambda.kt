/*
 * Suspends while sending a Collapse action with no arguments to the item's bottom sheet action
 * channel; a null channel means nothing is sent.
 */
package form2.bottomsheet

import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

internal suspend fun collapseSelection(item: InputSelectComponentItem) {
    item.bottomSheetActionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse())
}
