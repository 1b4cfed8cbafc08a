/*
 * Bundles several notification-dialog steps behind one function object, and the integer type
 * chosen at construction picks which step invoke runs. Steps 0 and 1 adjust the dialog layout,
 * step 2 decodes the "entry" argument into a NotificationItem, and step 3 builds the view-model
 * factory. Any value outside 0 to 3 falls through to closing the dialog. Steps that return nothing
 * yield Unit through the Any result, so callers must cast the result to use what steps 2 and 3
 * return.
 */
package notification.view

import android.view.ViewGroup
import android.view.WindowManager
import java.security.InvalidParameterException
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationDialogViewModel

/**
 * 通知ダイアログ用の処理を type に応じて実行する
 */
public class NotificationDialogAction(private val fragment: YLNotificationDialogFragment, private val type: Int) : () -> Any {
    /**
     * For example, type 7 or -1 both run onClickCloseButton.
     */
    override fun invoke() = when(type) {
        0 -> updateBinding()
        1 -> setWidth()
        2 -> getArgumentEntry()
        3 -> createViewModelFactory()
        else -> onClickCloseButton()
    }

    /**
     * ダイアログを閉じる
     */
    private fun NotificationDialogAction.onClickCloseButton() {
        fragment.viewModel.onClickCloseButton()
    }

    /**
     * WindowManager.LayoutParams.widthをMATCH_PARENTに設定
     */
    private fun NotificationDialogAction.setWidth() {
        // The attributes are read, changed and assigned back so that the window applies the new
        // width, and if the dialog or window is null the whole assignment is skipped.
        fragment.dialog?.window?.attributes = fragment.dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * LayoutParams のマージンを更新
     */
    private fun NotificationDialogAction.updateBinding() {
        // The cast throws ClassCastException when the root's layout params are not margin params,
        // and toInt truncates the dimension, so 16.7 px becomes 16.
        fragment.binding.root.layoutParams = (fragment.binding.root.layoutParams as ViewGroup.MarginLayoutParams)
            .apply {
                leftMargin = fragment.resources
                    .getDimension(R.dimen.normal_dialog_body_horizontal_margin)
                    .toInt()
                // Left is set first, so the right margin copies the same truncated value.
                rightMargin = leftMargin
            }
    }

    /**
     * 引数 "entry" の JSON を NotificationItem に変換する
     */
    private fun NotificationDialogAction.getArgumentEntry():NotificationItem {
        // A missing arguments bundle or "entry" string throws InvalidParameterException from the
        // lambda rather than requireNotNull's usual IllegalArgumentException.
        requireNotNull(fragment.arguments?.getString("entry")) { throw InvalidParameterException() }
            .run {
                // When Gson yields null, the same InvalidParameterException is thrown.
                return requireNotNull(YLGsonUtil.gson().fromJson(this, NotificationItem::class.java)) {
                    throw InvalidParameterException()
                }
            }
    }

    /**
     * Passes the fragment's notificationItem, as read at call time, into the view-model factory.
     */
    private fun NotificationDialogAction.createViewModelFactory(): YLNotificationDialogViewModel.Factory {
        return YLNotificationDialogViewModel.Factory(
            fragment.notificationItem
        )
    }
}
