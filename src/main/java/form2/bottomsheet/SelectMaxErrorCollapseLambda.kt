/*
 * Collapses the select item's bottom sheet with the localized max-selection validation message. If
 * the item has no binding, root or context, an empty message is sent instead.
 */
package form2.bottomsheet

import li.yapp.sdk.R
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

internal suspend fun selectMaxErrorCollapse(item: InputSelectComponentItem) {
    val errorMessage =
        item.binding?.root?.context?.getString(R.string.form2_validation_error_message_select_max)
            ?: ""
    item.bottomSheetActionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse(errorMessage))
}
