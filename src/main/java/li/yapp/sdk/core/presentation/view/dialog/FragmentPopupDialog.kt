package li.yapp.sdk.core.presentation.view.dialog

import g2.w_2

/**
 * ポップアップ状態判定utility
 * Fragmentの親が[FragmentPopupDialog]のインスタンスか再帰的に探索する
 */
fun w_2.isInPopup(): Boolean {
    return if (parentFragment is FragmentPopupDialog) {
        true
    } else {
        // Walks up the parent chain, so a fragment nested at any depth under a FragmentPopupDialog
        // counts; reaching a fragment with no parent ends the search with false.
        parentFragment?.isInPopup() ?: false
    }
}
