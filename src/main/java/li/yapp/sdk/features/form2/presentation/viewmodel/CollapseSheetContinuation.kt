/*
 * Sends a Collapse action through the shown bottom sheet's action channel, and does nothing when
 * no sheet is set.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

/**
 * 表示中のボトムシートに折りたたみを要求する。
 */
internal suspend inline fun Form2ViewModel.collapseSheet() {
    mutableBottomSheet.value?.actionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse())
}
