/*
 * Wraps two notification-list actions in a function object whose type picks the action: 0
 * dismisses the error view and reloads, and any other value triggers back navigation.
 */
package notification.view

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment

/**
 * 通知一覧フラグメント用の処理を type に応じて実行する
 */
public class NotificationFragmentAction(private val fragment: YLNotificationFragment, private val type: Int): () -> Unit {
    override fun invoke() = when (type) {
        0 -> hideErrorView()
        else -> onBackPressedDispatcherOnBackPressed()
    }

    /**
     * エラー表示を閉じて再読み込みする
     */
    private fun NotificationFragmentAction.hideErrorView() {
        // The error view is removed before the reload starts.
        fragment.hideErrorView()
        fragment.reloadData()
    }

    /**
     * アクティビティの戻る操作を実行する
     */
    private fun NotificationFragmentAction.onBackPressedDispatcherOnBackPressed() {
        // Does nothing when the fragment has no activity.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
