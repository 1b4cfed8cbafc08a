package app.photo.flow

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import dagger.hilt.android.lifecycle.withCreationCallback

/**
 * 写真フラグメントの操作を関数オブジェクト化したクラス
 * — 責務: type に応じてフラグメントの処理を一つ実行する
 * Encapsulates photo fragment actions as function objects, selected by type
 */
internal class PhotoFragmentAction(
    private val fragment: YLPhotoFragment,
    private val type: Int
) : Function0<Any?> {

    /**
     * The type chooses the action: 0 returns creation extras, 1 is retry, 2 is back, and any other
     * value only reloads.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // デフォルトのCreationExtrasにViewModel生成コールバックを付与する
                // Attaches a view-model creation callback to the default creation extras
                fragment.defaultViewModelCreationExtras.withCreationCallback(
                    PhotoViewModelCreationCallback(fragment, 1)
                )
            }

            1 -> {
                // エラーView非表示してからデータを再取得する(リトライ操作)
                // Hide the error view then reload data (retry operation)
                fragment.hideErrorView()
                // Reloads after hiding the error view, so a later error can show it again.
                fragment.reloadData()
            }

            2 -> {
                // アクティビティの戻る操作を実行する
                // Dispatches a back press to the activity
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                // Gives a non-null Unit even when there is no activity and no back press happens.
                Unit
            }

            else -> {
                // Unlike type 1, this does not hide the error view first.
                fragment.reloadData()
            }
        }
    }
}
