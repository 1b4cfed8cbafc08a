/*
 * Sends an argument-less Collapse action on the item's bottom sheet action channel, or sends
 * nothing if that channel is null.
 */
package form2.bottomsheet

import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

internal suspend fun collapseBottomSheet(item: InputSelectComponentItem) {
    item.bottomSheetActionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse())
}
